/*
 * Drives the user-centre tab of MainActivity against the rule's server, covering the rows built
 * from account data, the pages each cell opens, the switch between the player and owner sides,
 * pull-to-refresh, level-change dialogs and logout. openUserCenter logs in, starts the activity,
 * selects the fourth tab and waits for items, leaving main and ucenter set for the helpers. row
 * brings a position into view, while text, open and types read what it shows. Rows are addressed
 * by adapter position, so the expected type lists tell which row sits at each position.
 */
package cn.fendedex.zuhao.activity.home;

import static cn.fendedex.zuhao.ShopServerRule.login;
import static cn.fendedex.zuhao.ShopServerRule.showing;
import static cn.fendedex.zuhao.ShopServerRule.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import cn.fendedex.zuhao.R;
import cn.fendedex.zuhao.ShopServerRule;
import cn.fendedex.zuhao.activity.MainActivity;
import cn.fendedex.zuhao.activity.home.adapter.AdapterItem;
import cn.fendedex.zuhao.activity.home.ucenter.LevelChangeDialog;
import cn.fendedex.zuhao.activity.login.LoginActivity;
import cn.fendedex.zuhao.util.OkCancelDialog;
import cn.fendedex.zuhao.util.SharedPrefs;
import cn.fendedex.zuhao.util.UserHelper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class UserCenterFragmentTest {

    @Rule
    public ShopServerRule server = new ShopServerRule();

    /**
     * Set by openUserCenter; every helper below reads these fields, so each test must call it
     * first.
     */
    private MainActivity main;
    private UserCenterFragment ucenter;

    private void openUserCenter(String mobile, String passwd) throws InterruptedException {
        login(mobile, passwd);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the start checks the home tab after 0.5 s
        main.findViewById(R.id.main_tab_rd_4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Index 1 of the fragment manager's list is cast to UserCenterFragment; if another
        // fragment sits there, the cast fails.
        ucenter = (UserCenterFragment) main.getSupportFragmentManager().getFragments().get(1);
        // After the items arrive, the loop that follows drains every activity started so far, so
        // open() later reads only the page its own click starts.
        waitFor(() -> ucenter.items.size() > 0);
        while (shadowOf(main).getNextStartedActivity() != null) ;
    }

    /**
     * Lists each item's view type in adapter order, for example [0, 1, 2, 4, 5, 6, 6, 7], so one
     * assertion checks the whole layout.
     */
    private String types() {
        List<Integer> types = new ArrayList<>();
        for (AdapterItem item : ucenter.items) {
            types.add(item.getType());
        }
        return types.toString();
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, hence the
     * scroll and the short idle before reading it.
     */
    private View row(int position) {
        ucenter.recyclerView.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); // the next frame lays the list out
        return ucenter.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Returns the view's text, or the marker (hidden) when it is not VISIBLE, so a hidden badge is
     * told apart from an empty one.
     */
    private String text(int position, int id) {
        TextView view = row(position).findViewById(id);
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "(hidden)";
    }

    /** Clicks as a user would and answers the URL of the page that opens. */
    private String open(View cell) {
        cell.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent page = shadowOf(main).getNextStartedActivity();
        // Strips the server's base address so assertions compare only the path and query. If a
        // click starts no activity, page is null and this line throws.
        return page.getStringExtra("url").replace("http://127.0.0.1:18080/", "");
    }

    /**
     * Gives the title of the showing LevelChangeDialog, or null when none is shown.
     */
    private static String levelDialog() {
        Dialog d = showing(LevelChangeDialog.class);
        return d == null ? null : ((TextView) d.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void showsTheUsersCentreAndSwitchesSides() throws Exception {
        openUserCenter("13800000002", "654321");
        // Type 2 at position 2 is the player-side order row; after the switch below, type 3 takes
        // its place.
        assertEquals("[0, 1, 2, 4, 5, 6, 6, 7]", types());
        assertEquals("金牌号主", text(0, R.id.tv_nick));
        assertEquals("金牌号主", text(0, R.id.tv_level));
        assertEquals("已赚45.00元", text(0, R.id.tv_yz));
        assertEquals("1个待处理", text(1, R.id.msg_total_seller));
        assertEquals("玩家信誉：95", text(2, R.id.tv_wjxy));
        assertEquals("1", text(2, R.id.msg_zcz));
        assertEquals("(hidden)", text(2, R.id.msg_tkz));
        // Four texts of the row at position 3 are joined with spaces so they are checked in one
        // assertion.
        assertEquals("1024.8元 60元 0张 5", text(3, R.id.tv_ye) + " " + text(3, R.id.tv_lock) + " "
                + text(3, R.id.tv_yhq) + " " + text(3, R.id.tv_kxd));
        // The player's order cell opens the order list with isSeller=0, and the owner's cell below
        // uses isSeller=1.
        assertEquals("user/myorders?status=999&isSeller=0", open(row(2).findViewById(R.id.rl_zcz)));
        assertEquals("coupon/coupons", open(row(3).findViewById(R.id.ll_yhq)));
        assertEquals("help/service", open(row(5).findViewById(R.id.layout_root)));

        // The tab row's owner switch rebuilds the list in place, and only the row at position 2
        // changes type.
        row(1).findViewById(R.id.tv_seller).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[0, 1, 3, 4, 5, 6, 6, 7]", types());
        assertEquals("号主信誉：98", text(2, R.id.tv_hzxy));
        assertEquals("等级：金牌号主", text(2, R.id.tv_level));
        assertEquals("1", text(2, R.id.msg_dcl));
        assertEquals("user/myorders?status=888&isSeller=1", open(row(2).findViewById(R.id.rl_dcl)));

        // The listener is read from SwipeRefreshLayout's private mListener field and called
        // directly, standing for a swipe. setRefreshing(true) comes first so the wait can see
        // refreshing end.
        ucenter.refreshLayout.setRefreshing(true);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(ucenter.refreshLayout, "mListener").onRefresh();
        waitFor(() -> !ucenter.refreshLayout.isRefreshing());
        // The refresh keeps the owner side that was chosen before it.
        assertEquals("[0, 1, 3, 4, 5, 6, 6, 7]", types());
    }

    @Test
    public void contractInviteOpensLevelRankPage() throws Exception {
        openUserCenter("13800000001", "123456");
        // This account opens the user centre with the contract invite showing.
        assertEquals("恭喜获得签约机会", levelDialog());
        LevelChangeDialog invite = showing(LevelChangeDialog.class);
        // The invite's submit button opens the rank page and closes the dialog.
        assertEquals("user/userLevelRankPage#disablePullToRefresh", open(invite.findViewById(R.id.tv_submit)));
        assertNull(levelDialog());
        invite.showSilverDemotion(); // the same dialog, shown again with another notice
        assertEquals("你的等级调整为银牌号主", levelDialog());
    }

    @Test
    public void levelChangesAreAnnouncedOnce() throws Exception {
        // The level_change store holds the uid and level last seen. Level 1 against this account's
        // gold level makes the fragment announce a rise.
        SharedPrefs prefs = SharedPrefs.getNamed(RuntimeEnvironment.getApplication(), "level_change");
        prefs.putInt("uid", 1002); // seen at level 1, gold now; never offered a contract
        prefs.putInt("level", 1);
        openUserCenter("13800000002", "654321");
        assertEquals("恭喜你升级为金牌号主", levelDialog());
        showing(LevelChangeDialog.class).dismiss();

        ucenter.refreshLayout.setRefreshing(true);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(ucenter.refreshLayout, "mListener").onRefresh();
        waitFor(() -> !ucenter.refreshLayout.isRefreshing());
        // Once announced, the same level on refresh brings no dialog.
        assertNull(levelDialog());
    }

    @Test
    public void logoutAsksThenEndsTheLogin() throws Exception {
        openUserCenter("13800000002", "654321");
        String token = UserHelper.getToken();
        // Position 7 holds the type 7 row, whose click asks for confirmation first.
        row(7).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog confirm = showing(OkCancelDialog.class);

        // With the server stopped, the logout request fails with a connection error toast, and the
        // token is kept, so a failed logout leaves the user logged in.
        server.stop();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> ShadowToast.showedToast("Connection refused"));
        assertEquals(token, UserHelper.getToken());

        server.before(); // a new server: log in again
        login("13800000002", "654321");
        row(7).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        showing(OkCancelDialog.class).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The token is cleared only once the server accepts the logout; then LoginActivity opens
        // and the list is emptied.
        waitFor(() -> UserHelper.getToken() == null);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, ucenter.items.size());
    }
}
