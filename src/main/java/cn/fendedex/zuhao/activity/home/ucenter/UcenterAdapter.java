/*
 * Feeds the user center list. Each AdapterItem's getType selects a row layout and view holder
 * class, and binding hands the item to that holder. getItemViewType and buildViewHolder share the
 * TYPE_ constants, so an item's type must be one of those eight values for a holder to be built.
 * The list is held by reference, so the caller must use the notify methods after changing it for
 * RecyclerView to pick up the change.
 */
package cn.fendedex.zuhao.activity.home.ucenter;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.fendedex.zuhao.R;
import cn.fendedex.zuhao.activity.BaseActivity;
import cn.fendedex.zuhao.activity.home.UserCenterFragment;
import cn.fendedex.zuhao.activity.home.adapter.AdapterItem;
import cn.fendedex.zuhao.activity.home.adapter.MyRecyclerViewHolder;
import cn.fendedex.zuhao.activity.home.adapter.ViewHolderBanner;

import java.util.List;

public class UcenterAdapter extends RecyclerView.Adapter {
    /**
     * Values 0 to 7 are the view types returned by getItemViewType. Each one maps to a single case
     * in buildViewHolder.
     */
    public static final int TYPE_HEAD = 0, TYPE_ORDER_TAB = 1, TYPE_ORDER_BUYER = 2, TYPE_ORDER_SELLER = 3, TYPE_MONEY = 4;
    public static final int TYPE_BANNER = 5, TYPE_SERVICE = 6, TYPE_LOGOUT = 7;

    private BaseActivity activity;
    private UserCenterFragment fragment;
    private LayoutInflater inflater;

    /**
     * Shared with the caller, not copied. Its size and order are exactly what the RecyclerView
     * shows.
     */
    private List<AdapterItem> items;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because buildViewHolder only ever creates MyRecyclerViewHolder
        // subclasses.
        bindItem((MyRecyclerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }

    public UcenterAdapter(BaseActivity activity, List<AdapterItem> items, UserCenterFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
        this.items = items;
        // One inflater, built from the activity, is reused for every row.
        inflater = LayoutInflater.from(activity);
    }

    public void bindItem(MyRecyclerViewHolder holder, int position) {
        holder.bind(items.get(position));
        // Logs each bind under the holder's class name; a money row, for example, logs under
        // ViewHolderMoney.
        Log.d(holder.getClass().getSimpleName(), "onBind");
    }

    @Override
    public int getItemViewType(int position) {
        // RecyclerView passes this value back as viewType to onCreateViewHolder. That is how an
        // item's type picks its holder class.
        return items.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public MyRecyclerViewHolder buildViewHolder(ViewGroup recyclerView, int type) {
        // Starts as null; a type outside 0 to 7 falls through the default case and this null is
        // returned.
        MyRecyclerViewHolder holder = null;
        switch (type) {
            case TYPE_HEAD:
                // Inflated with attachToRoot false so RecyclerView attaches the row itself, while
                // the parent still supplies the layout params.
                holder = new ViewHolderHead(inflater.inflate(R.layout.item_ucenter_head, recyclerView, false), activity);
                break;
            case TYPE_ORDER_TAB:
                // The order tab and logout rows also receive the fragment so they can call back
                // into it. The other rows only need the activity.
                holder = new ViewHolderOrderTab(inflater.inflate(R.layout.item_ucenter_order_tab, recyclerView, false), activity, fragment);
                break;
            case TYPE_ORDER_BUYER:
                holder = new ViewHolderOrderBuyer(inflater.inflate(R.layout.item_ucenter_order_buyer, recyclerView, false), activity);
                break;
            case TYPE_ORDER_SELLER:
                holder = new ViewHolderOrderSeller(inflater.inflate(R.layout.item_ucenter_order_seller, recyclerView, false), activity);
                break;
            case TYPE_MONEY:
                holder = new ViewHolderMoney(inflater.inflate(R.layout.item_ucenter_money, recyclerView, false), activity);
                break;
            case TYPE_BANNER:
                holder = new ViewHolderBanner(inflater.inflate(R.layout.item_ucenter_banner, recyclerView, false), activity);
                break;
            case TYPE_SERVICE:
                holder = new ViewHolderService(inflater.inflate(R.layout.item_ucenter_service, recyclerView, false), activity);
                break;
            case TYPE_LOGOUT:
                holder = new ViewHolderLogout(inflater.inflate(R.layout.item_ucenter_logout, recyclerView, false), activity, fragment);
                break;
            default:
                break;
        }
        return holder;
    }
}
