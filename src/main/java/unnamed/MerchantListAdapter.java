/*
 * Shows a paged list of merchants in a RecyclerView and can add one loading-spinner row at the
 * end. getItemCount and getItemViewType read loadState to add that row. onCreateViewHolder
 * inflates a merchant layout for type 1 and a spinner otherwise. onBindViewHolder fills each
 * merchant row with discount buttons, address, distance, call/map/web/favorite buttons and logo.
 * Clicks go to the Callbacks listener through listener objects that carry an action code. The
 * OfferSource screen type decides which parts of a row are shown.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.GalneVio.R;

import java.util.Collection;

public final class MerchantListAdapter extends PagedListAdapter<Merchant, RecyclerView.ViewHolder> {
    public static final Companion Companion=new Companion(null);

    /**
     * Screen variant given to every row holder. It decides which address and distance views show
     * and whether non-favorites collapse on the favorites screen.
     */
    public final OfferSource dealsScreenType;

    public final Context appContext;

    /**
     * Current paging load state; any non-null value other than LOADED appends a spinner row.
     * Nothing in this class tells the RecyclerView when this field changes.
     */
    public NetworkState loadState;

    public final Callbacks listener;

    /**
     * Builds the discount buttons and cleans merchant names during binding.
     */
    public final ThemeHelper uiUtil;

    /**
     * Finds each child view once when the holder is created and keeps it. Binding can then update
     * a recycled row without repeated lookups. It also keeps the adapter's context, screen type
     * and helper.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final Context appContext;

        public final ImageView logo;

        public final TextView name;

        public final LinearLayout scrollInt;

        public final View itemView;

        public final OfferSource dealsScreenType;

        public final ThemeHelper uiUtil;

        public final Button btnCall;

        public final Button btnMap;

        public final Button btnWeb;

        public final Button btnFav;

        public final TextView dealCount;

        public final TextView dealDistance;

        public final TextView address1;

        public final TextView dateTime;

        public ViewHolder(final View view,
            final Context appContext,
            final OfferSource dealsScreenType,
            final ThemeHelper uiUtil) {
            super(view);
            this.itemView=view;
            this.appContext=appContext;
            this.dealsScreenType=dealsScreenType;
            this.uiUtil=uiUtil;
            // Each lookup is null-checked. A layout missing one of these ids fails when the holder
            // is created, not later during a bind.
            final View view2=view.findViewById(R.id.logo);
            Intrinsics.checkNotNullExpressionValue(view2,"view.findViewById(R.id.logo)");
            this.logo=(ImageView)view2;
            final View view3=view.findViewById(R.id.textViewName);
            Intrinsics.checkNotNullExpressionValue(view3,"view.findViewById(R.id.textViewName)");
            this.name=(TextView)view3;
            final View view4=view.findViewById(R.id.address1);
            Intrinsics.checkNotNullExpressionValue(view4,"view.findViewById(R.id.address1)");
            this.address1=(TextView)view4;
            final View view5=view.findViewById(R.id.textViewDateTime);
            Intrinsics.checkNotNullExpressionValue(view5,"view.findViewById(R.id.textViewDateTime)");
            this.dateTime=(TextView)view5;
            final View view6=view.findViewById(R.id.dealcount);
            Intrinsics.checkNotNullExpressionValue(view6,"view.findViewById(R.id.dealcount)");
            this.dealCount=(TextView)view6;
            final View view7=view.findViewById(R.id.dealdistance);
            Intrinsics.checkNotNullExpressionValue(view7,"view.findViewById(R.id.dealdistance)");
            this.dealDistance=(TextView)view7;
            final View view8=view.findViewById(R.id.scrollInt);
            Intrinsics.checkNotNullExpressionValue(view8,"view.findViewById(R.id.scrollInt)");
            this.scrollInt=(LinearLayout)view8;
            final View view9=view.findViewById(R.id.btnCall);
            Intrinsics.checkNotNullExpressionValue(view9,"view.findViewById(R.id.btnCall)");
            this.btnCall=(Button)view9;
            final View view10=view.findViewById(R.id.btnMap1);
            Intrinsics.checkNotNullExpressionValue(view10,"view.findViewById(R.id.btnMap1)");
            this.btnMap=(Button)view10;
            final View view11=view.findViewById(R.id.btnWeb);
            Intrinsics.checkNotNullExpressionValue(view11,"view.findViewById(R.id.btnWeb)");
            this.btnWeb=(Button)view11;
            final View view12=view.findViewById(R.id.btnFav);
            Intrinsics.checkNotNullExpressionValue(view12,"view.findViewById(R.id.btnFav)");
            this.btnFav=(Button)view12;
        }
    }

    public static interface Callbacks {
        void onDiscountSelected(final Discount p0);

        void onCallSelected(final Merchant p0);

        void onMapSelected(final Merchant p0);

        void onWebsiteSelected(final Merchant p0);

        void onFavoriteSelected(final Merchant p0);

        void onLoadDiscounts(final Merchant p0);

        void onUnfavoriteSelected(final Merchant p0);
    }

    /**
     * Holder for the spinner row. Binding never touches it, because onBindViewHolder only handles
     * ViewHolder.
     */
    public static final class LoadingViewHolder extends RecyclerView.ViewHolder {
        public LoadingViewHolder(final View view) {
            super(view);
        }
    }

    public MerchantListAdapter(final Callbacks listener,
        final Context appContext,
        final OfferSource dealsScreenType,
        final ThemeHelper uiUtil) {
        // The item callback lets the paging base class work out which merchant rows changed
        // between list updates.
        super(Merchant.DIFF_CALL);
        this.listener=listener;
        this.appContext=appContext;
        this.dealsScreenType=dealsScreenType;
        this.uiUtil=uiUtil;
    }

    /**
     * A null state counts as idle, so no spinner row is added until a state is set.
     */
    public final boolean hasLoadingItem() {
        final NetworkState loadState=this.loadState;
        return loadState!=null&&!Intrinsics.areEqual(loadState,NetworkState.LOADED);
    }

    @Override
    public int getItemCount() {
        // The loading row comes after the merchants.
        return super.getItemCount()+(this.hasLoadingItem()?1:0);
    }

    @Override
    public int getItemViewType(final int n) {
        // With 20 merchants and a pending load, getItemCount returns 21, so position 20 gets type
        // 0 (spinner) and positions 0-19 get type 1.
        return (this.hasLoadingItem()&&n==this.getItemCount()-1)?0:1;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder,final int n) {
        Intrinsics.checkNotNullParameter(holder,"holder");
        if(holder instanceof ViewHolder) {
            // getItem may return null for a row not yet loaded. The offer area is then hidden and
            // the name comes from the text "null" via cleanText. The fields set later in this
            // method keep whatever the previous bind of this recycled holder left.
            final Merchant item=this.getItem(n);
            final ViewHolder viewHolder=(ViewHolder)holder;
            Intrinsics.checkNotNullParameter(this.listener,"listener");
            final Collection<?> discounts;
            if(item!=null) {
                discounts=item.getDiscounts();
            }else {
                discounts=null;
            }
            // Old discount buttons are removed in both branches, because recycled holders would
            // otherwise show another merchant's buttons. Visibility 8 is View.GONE and 0 is
            // View.VISIBLE.
            if(discounts==null||discounts.isEmpty()) {
                viewHolder.scrollInt.removeAllViews();
                final View viewById=viewHolder.itemView.findViewById(R.id.includeOfferDetails);
                Intrinsics.checkNotNullExpressionValue(viewById,"view.includeOfferDetails");
                viewById.setVisibility(8);
            }
            else {
                final View viewById2=viewHolder.itemView.findViewById(R.id.includeOfferDetails);
                Intrinsics.checkNotNullExpressionValue(viewById2,"view.includeOfferDetails");
                viewById2.setVisibility(0);
                viewHolder.scrollInt.removeAllViews();
                Intrinsics.checkNotNull(item);
                // One button per discount, and each button reports its own discount to the
                // listener when clicked.
                for(final Discount discount : item.getDiscounts()) {
                    final View inflateDiscountButton=viewHolder.uiUtil.inflateDiscountButton(discount);
                    inflateDiscountButton.setOnClickListener(new CallbackClickListener(0,this.listener,discount));
                    viewHolder.scrollInt.addView(inflateDiscountButton);
                }
            }
            final OfferSource dealsScreenType=viewHolder.dealsScreenType;
            final OfferSource local=OfferSource.LOCAL;
            // Screens other than LOCAL and FAVORITES hide the divider, second detail block, street
            // line, city line and distance. FAVORITES shows the two address lines but hides
            // distance; LOCAL shows all three.
            if(dealsScreenType!=local&&dealsScreenType!=OfferSource.FAVORITES) {
                final View viewById3=viewHolder.itemView.findViewById(R.id.dividerLine);
                Intrinsics.checkNotNullExpressionValue(viewById3,"view.dividerLine");
                viewById3.setVisibility(8);
                final LinearLayout linearLayout=(LinearLayout)viewHolder.itemView.findViewById(R.id.offerDetails2);
                Intrinsics.checkNotNullExpressionValue(linearLayout,"view.offerDetails2");
                linearLayout.setVisibility(8);
                viewHolder.address1.setVisibility(8);
                viewHolder.dateTime.setVisibility(8);
                viewHolder.dealDistance.setVisibility(8);
            }
            else {
                if(dealsScreenType!=local) {
                    viewHolder.dealDistance.setVisibility(8);
                }
                viewHolder.address1.setVisibility(0);
                viewHolder.dateTime.setVisibility(0);
            }
            viewHolder.name.setText(viewHolder.uiUtil.cleanText(String.valueOf((item!=null)?item.getMerchantName():null)));
            if(!kotlin.text.StringsKt.equals("com.GalneVio","com.GalneVio.DevSwitcher",true)) {
                kotlin.text.StringsKt.equals("com.GalneVio","com.GalneVio.ProdSwitcher",true);
            }
            if(item!=null) {
                // On the favorites screen, a merchant whose isFavorite is not TRUE (null included)
                // shrinks to a 1-pixel hidden row and stays in the list. The value -2 is
                // WRAP_CONTENT and restores recycled rows.
                if(viewHolder.dealsScreenType==OfferSource.FAVORITES&&!Intrinsics.areEqual(item.isFavorite(),Boolean.TRUE)) {
                    viewHolder.itemView.getLayoutParams().height=1;
                    viewHolder.itemView.setVisibility(8);
                }
                else {
                    viewHolder.itemView.getLayoutParams().height=-2;
                    viewHolder.itemView.setVisibility(0);
                }
                final Integer offerCount=item.getMerchantDiscountOfferCount();
                if(offerCount!=null) {
                    // The count both picks the plural form of R.plurals.deals and fills its
                    // placeholder as a string; a null count clears the text.
                    viewHolder.dealCount.setText(viewHolder.appContext.getResources().getQuantityString(R.plurals.deals,offerCount.intValue(),String.valueOf(offerCount.intValue())));
                }
                else {
                    viewHolder.dealCount.setText("");
                }
                final Address2 address=item.getAddress();
                // With no address, the street and city views keep the previous bind's text. Null
                // street, city, state or zip become empty strings, and the city/state/zip line
                // goes into the view named dateTime.
                if(address!=null) {
                    final TextView address2=viewHolder.address1;
                    String s;
                    if((s=address.getStreet())==null) {
                        s="";
                    }
                    address2.setText(s);
                    final TextView dateTime=viewHolder.dateTime;
                    final Resources resources=viewHolder.appContext.getResources();
                    final Object[] array=new Object[3];
                    String s2;
                    if((s2=address.getCity())==null) {
                        s2="";
                    }
                    array[0]=s2;
                    String s3;
                    if((s3=address.getState())==null) {
                        s3="";
                    }
                    array[1]=s3;
                    String s4;
                    if((s4=address.getZipCode())==null) {
                        s4="";
                    }
                    array[2]=s4;
                    dateTime.setText(resources.getString(R.string.address_line_2,array));
                }
                final Double distance=item.getDistance();
                // A missing or negative distance shows blank. Otherwise two decimals are shown,
                // for example 1.236 becomes "1.24". String.format uses the default locale, so the
                // separator may be a comma.
                if(distance!=null&&distance>=0.0) {
                    viewHolder.dealDistance.setText(viewHolder.appContext.getResources().getString(R.string.merchant_distance,String.format("%.2f",distance)));
                }
                else {
                    viewHolder.dealDistance.setText("");
                }
                final String phoneNumber=item.getPhoneNumber();
                // The call button shows only for a non-empty phone number. Its listener is reset
                // on each bind, so a recycled button reports the current merchant.
                if(phoneNumber!=null&&phoneNumber.length()!=0) {
                    viewHolder.btnCall.setVisibility(0);
                    viewHolder.btnCall.setOnClickListener(new CallbackClickListener(1,this.listener,item));
                }
                else {
                    viewHolder.btnCall.setVisibility(8);
                }
                // The map button needs both coordinates non-null and non-zero, so a merchant at
                // exactly latitude 0.0 or longitude 0.0 counts as having no location.
                if(item.getLatitude()!=null&&!Intrinsics.areEqual(item.getLatitude(),0.0)&&item.getLongitude()!=null&&!Intrinsics.areEqual(item.getLongitude(),0.0)) {
                    viewHolder.btnMap.setVisibility(0);
                    viewHolder.btnMap.setOnClickListener(new CallbackClickListener(2,this.listener,item));
                }
                else {
                    viewHolder.btnMap.setVisibility(8);
                    final String message="Not showing map button for "+item.getMerchantName()+" with lat/long: "+item.getLatitude()+","+item.getLongitude();
                    Intrinsics.checkNotNullParameter("MerchantListAdapter","tag");
                }
                final String url=item.getUrl();
                // The website button follows the same rule as the call button: it shows only for a
                // non-empty URL.
                if(url!=null&&url.length()!=0) {
                    viewHolder.btnWeb.setVisibility(0);
                    viewHolder.btnWeb.setOnClickListener(new CallbackClickListener(3,this.listener,item));
                }
                else {
                    viewHolder.btnWeb.setVisibility(8);
                    item.getMerchantName();
                    item.getUrl();
                    Intrinsics.checkNotNullParameter("MerchantListAdapter","tag");
                }
                // A null favoriteId shows the Favorite label with HolderClickListener code 0; any
                // id shows Unfavorite with code 1.
                if(item.getFavoriteId()==null) {
                    viewHolder.btnFav.setText(viewHolder.appContext.getString(R.string.favorite));
                    viewHolder.btnFav.setOnClickListener(new HolderClickListener(0,viewHolder,this.listener,item));
                }
                else {
                    viewHolder.btnFav.setText(viewHolder.appContext.getString(R.string.unfavorite));
                    viewHolder.btnFav.setOnClickListener(new HolderClickListener(1,viewHolder,this.listener,item));
                }
                final Picasso imageLoader=Picasso.get();
                final String logoUrl=item.getLogoUrl();
                final DealType dealType=DealType.DISCOUNT;
                // A missing or empty logo URL falls back to a fixed default image. Picasso scales
                // the result to fit inside 100x100 pixels without cropping and reports to
                // LogoLoadCallback.
                final RequestCreator load=imageLoader.load((logoUrl==null||logoUrl.length()==0)?"https://merchants.example/Images/DefaultMerchantLogo/dollar.png":logoUrl);
                load.resize(100,100);
                load.centerInside();
                load.into(viewHolder.logo,new LogoLoadCallback(viewHolder));
                // The whole-row click is set with the holder and merchant under code 2, so a tap
                // outside the child buttons goes to it.
                viewHolder.itemView.setOnClickListener(new HolderClickListener(2,viewHolder,item,this.listener));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup,final int n) {
        Intrinsics.checkNotNullParameter(viewGroup,"parent");
        final LayoutInflater from=LayoutInflater.from(viewGroup.getContext());
        // The types match getItemViewType, which returns only 0 or 1. Inflating with attachToRoot
        // false leaves adding the view to the RecyclerView.
        return (n==1)?new ViewHolder(from.inflate(R.layout.fragment_merchant_list_item,viewGroup,false),this.appContext,this.dealsScreenType,this.uiUtil):new LoadingViewHolder(from.inflate(R.layout.progressspinner_listitem_loading,viewGroup,false));
    }

    public static final class Companion {
        public Companion(final kotlin.jvm.internal.DefaultConstructorMarker xs) {}
    }
}
