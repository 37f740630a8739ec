package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import com.GalneVio.R;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A tile's destination, and the restricted members' tiles. */
@RunWith(RobolectricTestRunner.class)
public class NavMenuTileFactoryTest {

    private NavMenuTileFactory factory(int memberType) {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = context.getSharedPreferences("BazPrefs", Context.MODE_PRIVATE);
        UserSession session = new UserSession(context, prefs);
        MemberInformation member = new MemberInformation();
        member.setMemberId("1003");
        member.setMemberType(memberType);
        session.setCurrentUser(member);
        return new NavMenuTileFactory(session, context, new ApiUrls(context), new LocationTracker(session, context, prefs), prefs);
    }

    private static GridMenuItem tile(int type) {
        GridMenuItem item = new GridMenuItem();
        item.setTitle("Tile");
        item.setMenuItemType(type);
        return item;
    }

    @Test
    public void restrictedMemberGetsRestrictedAccessForGatedTiles() {
        assertTrue(factory(1).createTile(tile(MenuItemType.Hotels.getApiValue())) instanceof SampleMemoryEvent);
        assertTrue(factory(2).createTile(tile(MenuItemType.Hotels.getApiValue())) instanceof NavigateDownEvent);
    }

    @Test
    public void navigationTileOpensGridWithBenefitsBannerWhenAnySubItemIsABenefit() {
        GridMenuItem child = tile(MenuItemType.PharmacySavings.getApiValue());
        child.setBenefitId(6);
        GridMenuItem menu = tile(MenuItemType.Navigation.getApiValue());
        menu.setSubMenu(Collections.singletonList(child));
        NavigateDownEvent<?> event = (NavigateDownEvent<?>) factory(2).createTile(menu);
        assertEquals(R.id.nav_fragment_grid_menu, event.destinationId);
        assertEquals(R.drawable.banner_benefits, ((MenuDependencies) event.dependencies).getBannerResId());
    }
}
