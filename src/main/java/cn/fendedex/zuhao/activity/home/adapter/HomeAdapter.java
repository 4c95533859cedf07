/*
 * Drives the home screen's RecyclerView from a flat list of AdapterItem entries, each carrying an
 * integer type tag and a data payload. getItemViewType reads the tag from the item, RecyclerView
 * passes it to onCreateViewHolder, and createHolder maps it to a layout and a MyRecyclerViewHolder
 * subclass. onBindViewHolder then hands the item at that position to the holder's bind, which
 * pulls out its own payload. The list is held by reference, so whoever owns it changes its
 * contents and must notify the adapter.
 */
package cn.fendedex.zuhao.activity.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.fendedex.zuhao.R;
import cn.fendedex.zuhao.activity.BaseActivity;

import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter {
    /**
     * View-type tags stored in each AdapterItem and matched in createHolder; HomeItemDecoration
     * also checks TYPE_VIP, and the numbering jumps from 13 to 20 for TYPE_BOTTOM_TEMP.
     */
    public static final int TYPE_BANNER = 0;
    public static final int TYPE_NAV = 1;
    public static final int TYPE_NOTICE = 2;
    public static final int TYPE_TITLE = 3;
    public static final int TYPE_HOT_LEFT = 4;
    public static final int TYPE_HOT_RIGHT = 5;
    public static final int TYPE_MORE = 6;
    public static final int TYPE_BANNER_VIP = 7;
    public static final int TYPE_VIP = 8;
    public static final int TYPE_GAME_PRO = 9;
    public static final int TYPE_GAME_PRO_SECOND = 10;
    public static final int TYPE_TITLE2 = 11;
    public static final int TYPE_ANNO = 12;
    public static final int TYPE_NEWCOMER = 13;

    public static final int TYPE_BOTTOM_TEMP = 20;


    private BaseActivity activity;
    private List<AdapterItem> items;
    /**
     * Built once from the activity and reused for every inflation in createHolder.
     */
    private LayoutInflater inflater;

    /**
     * The list is stored as given, not copied, so later changes by the caller show up here on the
     * next bind or count.
     */
    public HomeAdapter(BaseActivity activity, List<AdapterItem> items) {
        this.activity = activity;
        this.items = items;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder returns its holders through a MyRecyclerViewHolder
        // variable.
        bindItem((MyRecyclerViewHolder) holder,position);
    }

    /**
     * The holder gets the whole AdapterItem and extracts its typed payload itself; the debug log
     * is tagged with the holder's concrete class name.
     */
    public void bindItem(MyRecyclerViewHolder holder,int position){
        holder.bind(items.get(position));
        Log.d(holder.getClass().getSimpleName(),"onBind");
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes from the item itself, so the list order alone decides which kind of row
        // appears at each position.
        return items.get(position).getType();
    }

    @Override
    public int getItemCount() {
        // Counts every item, including header, title and bottom rows, since each one is a separate
        // row.
        return items.size();
    }

    /**
     * Each holder gets its row inflated against parent with attach false, so parent's layout
     * params apply without adding the view, plus the activity for navigation.
     */
    public MyRecyclerViewHolder createHolder(ViewGroup parent, int viewType) {

        MyRecyclerViewHolder holder = null;
        switch (viewType) {
            case TYPE_BANNER:
                holder = new ViewHolderBanner(inflater.inflate(R.layout.item_home_banner, parent, false), activity);
                break;
            case TYPE_NAV:
                holder = new ViewHolderNav(inflater.inflate(R.layout.item_home_nav, parent, false), activity);
                break;
            case TYPE_NOTICE:
                holder = new ViewHolderNotice(inflater.inflate(R.layout.item_home_notice, parent, false), activity);
                break;
            case TYPE_TITLE:
                holder = new ViewHolderTitle(inflater.inflate(R.layout.item_home_title, parent, false), activity);
                break;
            case TYPE_HOT_LEFT:
                // Left and right hot-game cells share one holder class and differ only in the
                // layout inflated.
                holder = new ViewHolderHotGame(inflater.inflate(R.layout.item_home_hot_left, parent, false), activity);
                break;
            case TYPE_HOT_RIGHT:
                holder = new ViewHolderHotGame(inflater.inflate(R.layout.item_home_hot_right, parent, false), activity);
                break;
            case TYPE_MORE:
                holder = new ViewHolderMore(inflater.inflate(R.layout.item_home_more, parent, false), activity);
                break;
            case TYPE_BANNER_VIP:
                // The VIP banner reuses the ordinary banner holder with its own layout.
                holder = new ViewHolderBanner(inflater.inflate(R.layout.item_home_banner_vip, parent, false), activity);
                break;
            case TYPE_VIP:
                holder = new ViewHolderVip(inflater.inflate(R.layout.item_home_vip, parent, false), activity);
                break;
            // Both game-product tags fall through to the same holder and layout; they differ only
            // in the view-type value.
            case TYPE_GAME_PRO:
            case TYPE_GAME_PRO_SECOND:
                holder = new ViewHolderGamePro(inflater.inflate(R.layout.item_home_game_pro, parent, false), activity);
                break;

            case TYPE_TITLE2:
                holder = new ViewHolderTitle2(inflater.inflate(R.layout.item_home_title2, parent, false), activity);
                break;
            case TYPE_ANNO:
                holder = new ViewHolderAnno(inflater.inflate(R.layout.item_home_anno, parent, false), activity);
                break;
            case TYPE_NEWCOMER:
                holder = new ViewHolderNewComer(inflater.inflate(R.layout.item_home_newcomer, parent, false), activity);
                break;


            case TYPE_BOTTOM_TEMP:
                holder = new ViewHolderBottomTemp(inflater.inflate(R.layout.item_home_bottom_temp, parent, false), activity);
                break;
        }
        return holder;
    }


}
