package cn.fendedex.zuhao.activity.home.ucenter;

import cn.fendedex.zuhao.activity.home.adapter.AdapterItem;
import cn.fendedex.zuhao.vo.model.home.UcenterModel;

import java.util.List;

/**
 * Fills the caller's list in place with the user center rows, typed as UcenterAdapter's.
 */
public class UcenterHelper {
    List<AdapterItem> items;

    public UcenterHelper(List<AdapterItem> items) {
        this.items = items;
    }

    /**
     * sellerSide picks the seller's order row instead of the buyer's. A null model changes
     * nothing.
     */
    public void refresh(UcenterModel model, boolean sellerSide) {
        if (model == null)
            return;

        items.clear();
        add(UcenterAdapter.TYPE_HEAD, model);
        add(UcenterAdapter.TYPE_ORDER_TAB, model);
        add(sellerSide ? UcenterAdapter.TYPE_ORDER_SELLER : UcenterAdapter.TYPE_ORDER_BUYER, model);
        add(UcenterAdapter.TYPE_MONEY, model);
        if (model.boards != null && model.boards.size() > 0) {
            add(UcenterAdapter.TYPE_BANNER, model.boards);
        }
        if (model.services != null) {
            for (int i = 0; i < model.services.size(); i++) {
                add(UcenterAdapter.TYPE_SERVICE, model.services.get(i));
            }
        }
        add(UcenterAdapter.TYPE_LOGOUT, null);
    }

    private void add(int type, Object data) {
        AdapterItem item = new AdapterItem();
        item.setType(type);
        item.setData(data);
        items.add(item);
    }
}
