/*
 * Binds user-centre and product view holders straight to hand-built UcenterModel and Product
 * objects, with no server, to check badge counts, level texts and related fields. setUp starts a
 * LoginActivity only for a themed context and a parent to inflate into. bind wraps the data in an
 * AdapterItem the way the adapter does, and text reads a view as the user would see it.
 */
package cn.fendedex.zuhao.activity.home.ucenter;

import static org.junit.Assert.*;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.fendedex.zuhao.R;
import cn.fendedex.zuhao.activity.BaseActivity;
import cn.fendedex.zuhao.activity.home.adapter.AdapterItem;
import cn.fendedex.zuhao.activity.home.adapter.MyRecyclerViewHolder;
import cn.fendedex.zuhao.activity.home.adapter.ViewHolderGamePro;
import cn.fendedex.zuhao.activity.login.LoginActivity;
import cn.fendedex.zuhao.vo.model.home.Product;
import cn.fendedex.zuhao.vo.model.home.UcenterModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules the user centre's rows and the product rows rest on: badges and level texts.
 */
@RunWith(RobolectricTestRunner.class)
public class UcenterRowsTest {

    private BaseActivity activity;
    private FrameLayout parent;

    @Before
    public void setUp() {
        // Any started activity would serve here; the parent is never attached and only supplies
        // layout params for inflation.
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        parent = new FrameLayout(activity);
    }

    private View inflate(int layout) {
        // attachToRoot false returns the new view detached, the way RecyclerView items are
        // inflated.
        return LayoutInflater.from(activity).inflate(layout, parent, false);
    }

    private static void bind(MyRecyclerViewHolder holder, Object data) {
        AdapterItem item = new AdapterItem();
        item.setData(data);
        holder.bind(item);
    }

    private static String text(MyRecyclerViewHolder holder, int id) {
        TextView view = holder.itemView.findViewById(id);
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "(hidden)";
    }

    @Test
    public void badgesShowCountsUpTo99Plus() {
        ViewHolderOrderBuyer buyer = new ViewHolderOrderBuyer(inflate(R.layout.item_ucenter_order_buyer), activity);
        ViewHolderOrderTab tab = new ViewHolderOrderTab(inflate(R.layout.item_ucenter_order_tab), activity, null);
        UcenterModel m = new UcenterModel();
        // Counts and expected texts pair by index: 0 hides the badge, 1 to 99 show the number, and
        // 100 or more show 99+.
        String[] expected = {"(hidden)", "1", "99", "99+"};
        int[] counts = {0, 1, 99, 100};
        for (int i = 0; i < counts.length; i++) {
            m.buyuser_refunding_order_count = counts[i];
            m.selluser_solving_order_count = counts[i];
            // The second seller count stays 0 inside the loop, so the tab's total equals the
            // single count.
            m.selluser_arbitrating_order_count = 0;
            bind(buyer, m);
            bind(tab, m);
            assertEquals(expected[i], text(buyer, R.id.msg_tkz));
            // The tab row puts the same capped number before a suffix and is hidden when the total
            // is 0.
            assertEquals(i == 0 ? "(hidden)" : expected[i] + "个待处理", text(tab, R.id.msg_total_seller));
        }
        m.selluser_solving_order_count = 60; // the tab adds both seller counts
        m.selluser_arbitrating_order_count = 50;
        bind(tab, m);
        // 60 + 50 = 110 is past 99, so the summed total is capped as 99+ as well.
        assertEquals("99+个待处理", text(tab, R.id.msg_total_seller));
        // The flag makes the buyer row show tv_bwm with its label.
        m.uncivilized_rent_user = true;
        bind(buyer, m);
        assertEquals("不文明租客", text(buyer, R.id.tv_bwm));
    }

    @Test
    public void levelTextsFollowSellLevel() {
        ViewHolderHead head = new ViewHolderHead(inflate(R.layout.item_ucenter_head), activity);
        ViewHolderOrderSeller seller = new ViewHolderOrderSeller(inflate(R.layout.item_ucenter_order_seller), activity);
        ViewHolderGamePro pro = new ViewHolderGamePro(inflate(R.layout.item_home_game_pro), activity);
        // Levels pair with names by index; level 7, outside 0 to 2, falls back to the same text as
        // level 0.
        String[] names = {"普通号主", "银牌号主", "金牌号主", "普通号主"};
        int[] levels = {0, 1, 2, 7};
        for (int i = 0; i < levels.length; i++) {
            UcenterModel m = new UcenterModel();
            m.sell_level = levels[i];
            // revenue 12.5 shows with two decimals in the head row.
            m.revenue = 12.5;
            bind(head, m);
            bind(seller, m);
            Product p = new Product();
            p.sell_level = levels[i];
            // price_hour is held in hundredths: 1250 / 100 shows as 12.5 per hour.
            p.price_hour = 1250;
            // trade_hour takes the loop index, so 0 hides the hours text and 1 to 3 show it.
            p.trade_hour = i;
            bind(pro, p);
            assertEquals(names[i], text(head, R.id.tv_level));
            // The head row gets a background only for levels 1 and 2.
            assertEquals(levels[i] == 1 || levels[i] == 2, head.rlHead.getBackground() != null);
            assertEquals("已赚12.50元", text(head, R.id.tv_yz));
            assertEquals("等级：" + names[i], text(seller, R.id.tv_level));
            assertEquals(names[i], text(pro, R.id.tv_level));
            assertEquals("12.5元/时", text(pro, R.id.tv_price));
            assertEquals(i == 0 ? "(hidden)" : "已租" + i + "小时", text(pro, R.id.tv_hour));
            assertEquals("(hidden)", text(pro, R.id.tv_bzj));
        }
    }
}
