/*
 * RecyclerView adapter listing PostmanMock entries, one row each, showing the method name, the
 * mock response name and an active switch. The mocks list starts empty, and both the item count
 * and binding read it by position. Each bind attaches a row click listener and a switch click
 * listener built from the holder and that row's mock. Item ids are just positions.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.GalneVio.R;
import com.galnevio.features.dev.postman.PostmanMocksFragment;

import java.util.ArrayList;
import java.util.List;

public final class PostmanMocksAdapter extends RecyclerView.Adapter<PostmanMocksAdapter.MockViewHolder> {
    public static final Companion Companion = new Companion();
    public final Context context;
    public PostmanMocksFragment fragment;
    /**
     * Public and replaceable; getItemCount and onBindViewHolder read whatever list is here when
     * they run.
     */
    public List<PostmanMock> mocks;

    public PostmanMocksAdapter(Context appContext, PostmanMocksFragment postmanMocksFragment) {
        context = appContext;
        fragment = postmanMocksFragment;
        mocks = new ArrayList<>();
    }

    @Override
    public MockViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_postman_mocks_list_item, parent, false);

        return new MockViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mocks.size();
    }

    @Override
    public void onBindViewHolder(MockViewHolder holder, int position) {
        PostmanMock postmanMock = mocks.get(position);

        holder.methodName.setText(postmanMock.getMethodName());
        holder.mockResponseName.setText(postmanMock.getMockResponseName());
        holder.activeSwitch.setChecked(postmanMock.isActive());

        // Listeners are set again on every bind because holders are recycled, and the new ones
        // replace listeners tied to a mock shown earlier.
        holder.rootView.setOnClickListener(new MockClickListener(holder, postmanMock));

        holder.activeSwitch.setOnClickListener(
                new ActiveSwitchClickListener(holder, postmanMock));
    }

    @Override
    public long getItemId(int position) {
        // The id equals the position, so an item's id changes when the list is reordered.
        return position;
    }

    public final class MockViewHolder extends RecyclerView.ViewHolder {
        public final View rootView;
        public final PostmanMocksAdapter adapter = PostmanMocksAdapter.this;
        public TextView methodName;
        public SwitchCompat activeSwitch;
        public TextView mockResponseName;

        public MockViewHolder(View view) {
            super(view);

            rootView = view;
            // Each ID must be in the inflated layout; a missing ID leaves the field null and the
            // next bind fails on it.
            View findViewById = view.findViewById(R.id.methodName);
            methodName = (TextView)findViewById;
            View findViewById2 = view.findViewById(R.id.isActive);
            activeSwitch = (SwitchCompat)findViewById2;
            View findViewById3 = view.findViewById(R.id.mockResponseName);
            mockResponseName = (TextView)findViewById3;
        }
    }

    public static final class Companion {
    }
}
