/*
 * Checks MainActivity's HomeFragment against the test server. It covers the order of item types
 * built from the home answer, pull-to-refresh with and without a working server, leaving while
 * lists load, the notice ticker's thread following its row on and off screen, the pages that
 * tapped cells open, and the VIP grid's spacing and dividers. Tests wait for the fragment's items,
 * run the main looper to lay out rows, and read the started intents.
 */
package cn.fendedex.zuhao.activity.home;

import static cn.fendedex.zuhao.ShopServerRule.login;
import static cn.fendedex.zuhao.ShopServerRule.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import cn.fendedex.zuhao.R;
import cn.fendedex.zuhao.ShopServerRule;
import cn.fendedex.zuhao.activity.BaseWebActivity;
import cn.fendedex.zuhao.activity.MainActivity;
import cn.fendedex.zuhao.activity.home.adapter.AdapterItem;
import cn.fendedex.zuhao.activity.home.adapter.HomeItemDecoration;
import cn.fendedex.zuhao.widget.viewflow.ViewFlow;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import bolts.Task;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * A fresh server for each test, so logins made in one test do not carry into another.
     */
    @Rule
    public ShopServerRule server = new ShopServerRule();

    /**
     * Set by openHome and read by every helper below.
     */
    private HomeFragment home;

    private MainActivity openHome() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.content);
        // The list loads from the server in the background, so the main looper is run until the
        // first items arrive.
        waitFor(() -> home.items.size() > 0);
        return main;
    }

    private List<Integer> types() {
        List<Integer> types = new ArrayList<>();
        for (AdapterItem item : home.items) {
            types.add(item.getType());
        }
        return types;
    }

    /**
     * Shows the spinner first, as a pull would, then calls the stored listener directly.
     */
    private void pullToRefresh() {
        home.refreshLayout.setRefreshing(true);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(home.refreshLayout, "mListener").onRefresh();
    }

    /** The row on screen, scrolled to as a user would. */
    private View row(int position) {
        // Scrolling first makes the recycler bind the row, because
        // findViewHolderForAdapterPosition gives null for rows that are not laid out.
        home.recyclerView.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return home.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void homeListFollowsBuilderOrderAndRefreshes() throws Exception {
        openHome();
        // 28 items for a guest. The 13 at index 6 is the newcomer row, which is gone after the
        // login below.
        assertEquals("[0, 1, 1, 1, 1, 2, 13, 3, 4, 5, 4, 6, 3, 7, 8, 8, 6, 3, 9, 9, 9, 3, 9, 9, 11, 12, 12, 20]", types().toString());
        // price_hour is in fen, so this row's 2.5 yuan per hour comes from 250.
        assertEquals("2.5元/时", ((android.widget.TextView) row(18).findViewById(R.id.tv_price)).getText().toString());
        assertEquals("2个新账号", ((android.widget.TextView) row(8).findViewById(R.id.tv_desc)).getText().toString());

        login("13800000002", "654321"); // claimed the gift long ago: no newcomer row on the next load
        pullToRefresh();
        waitFor(() -> !home.refreshLayout.isRefreshing());
        assertFalse(types().contains(13));

        // With the server stopped, the refresh fails with a toast of the error message. The 27
        // items of the last load (28 minus the newcomer row) stay in the list.
        server.stop();
        pullToRefresh();
        waitFor(() -> !home.refreshLayout.isRefreshing());
        assertTrue(ShadowToast.showedToast("Connection refused"));
        assertEquals(27, home.items.size());
    }

    @Test
    public void leavingWhileTheListsLoadIsQuiet() throws Exception {
        login("13800000002", "654321");
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        // Opening the fourth tab creates its two list fragments, and both are made to reload.
        screen.get().findViewById(R.id.main_tab_rd_4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment list : screen.get().getSupportFragmentManager().getFragments()) { // both lists reload
            ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(
                    list.getView().findViewById(R.id.smartRefreshLayout), "mListener").onRefresh();
        }
        screen.pause().stop().destroy(); // the user leaves before the answers arrive
        // Waits until the Bolts background threads finish their requests, then idles so their
        // main-thread callbacks run after destroy. The test passes only if those late callbacks
        // throw nothing.
        waitFor(() -> ((ThreadPoolExecutor) Task.BACKGROUND_EXECUTOR).getActiveCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The notice row's tickers that are running. */
    private static long tickers() {
        // Counts live threads named "start", the name the ticker's threads carry.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().equals("start")).count();
    }

    @Test
    public void noticeTickerRunsOnlyWhileItsRowIsShown() throws Exception {
        openHome();
        // Row 5 is the notice row, type 2 in the list. Bringing it on screen starts its ticker.
        row(5); // two recent rentals take turns
        long shown = tickers();
        // Scrolling to the last row takes row 5 off screen, so the count must drop, and scrolling
        // back must bring it back to the first count.
        row(27);
        waitFor(() -> tickers() < shown);
        row(5);
        waitFor(() -> tickers() == shown);
    }

    @Test
    public void tappableCellsOpenTheirPages() throws Exception {
        MainActivity main = openHome();
        List<String> opened = new ArrayList<>();
        // One cell of each tappable kind, in the same order as the expected paths below.
        for (int position : new int[]{0, 1, 8, 11, 14, 18, 25}) {
            View target = position == 0 // the banner's first board
                    ? ((ViewFlow) row(0).findViewById(R.id.viewflow)).getChildAt(0)
                    : row(position).findViewById(R.id.layout_root);
            target.performClick();
            shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife take the next click
            Intent page = shadowOf(main).getNextStartedActivity();
            // Intents with no component are skipped, as in the MainActivity tests.
            while (page.getComponent() == null) {
                page = shadowOf(main).getNextStartedActivity();
            }
            assertEquals(BaseWebActivity.class.getName(), page.getComponent().getClassName());
            // The server's base URL is stripped so only paths are compared.
            opened.add(page.getStringExtra("url").replace("http://127.0.0.1:18080/", ""));
        }
        assertEquals("[activity/spring, rent/choose, game/list?game=1, game/list, vip/list?platform=4, product/detail?id=11, "
                + "announcement/detail-1927.html]", opened.toString());
    }

    /**
     * Runs with Robolectric's native graphics so drawing onto the bitmap sets real pixels.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void vipCellsAreSpacedAndDividersDrawn() throws Exception {
        openHome();
        Rect offsets = new Rect();
        home.layoutManager.calculateItemDecorationsForChild(row(14), offsets); // first VIP, first column
        // The first VIP in the left column gets 5 px on the left and top and 2 px on the right.
        // Its neighbour gets 2 px on the left, so the gap between them is 2 + 2 = 4 px.
        assertEquals(new Rect(5, 5, 2, 0), offsets);
        home.layoutManager.calculateItemDecorationsForChild(row(15), offsets);
        assertEquals(new Rect(2, 5, 2, 0), offsets);
        home.layoutManager.calculateItemDecorationsForChild(row(12), offsets); // a title: no spacing
        assertEquals(new Rect(0, 0, 0, 0), offsets);

        // Places the first VIP 50 px below the top so that its dividers fall inside the bitmap.
        home.layoutManager.scrollToPositionWithOffset(14, 50);
        shadowOf(Looper.getMainLooper()).idle();
        View vip = home.recyclerView.findViewHolderForAdapterPosition(14).itemView;
        Bitmap bitmap = Bitmap.createBitmap(home.recyclerView.getWidth(), home.recyclerView.getHeight(), Bitmap.Config.ARGB_8888);
        // Draws the first decoration onto an empty bitmap. The alpha byte, bits 24 to 31, shows
        // whether anything was painted at a pixel.
        home.recyclerView.getItemDecorationAt(0).onDraw(new Canvas(bitmap), home.recyclerView, null);
        assertNotEquals(0, bitmap.getPixel(vip.getLeft() + 10, vip.getBottom()) >>> 24); // under the cell
        assertNotEquals(0, bitmap.getPixel(vip.getRight(), vip.getTop() + 10) >>> 24); // right of the cell
        // The inside of the cell stays transparent, because dividers are drawn only along its
        // edges.
        assertEquals(0, bitmap.getPixel(vip.getLeft() + 10, vip.getTop() + 10) >>> 24);

        bitmap.eraseColor(0); // a divider of a given colour
        // A decoration built with a colour paints its dividers in exactly that colour.
        new HomeItemDecoration(home.getActivity(), Color.RED, 5).onDraw(new Canvas(bitmap), home.recyclerView, null);
        assertEquals(Color.RED, bitmap.getPixel(vip.getLeft() + 10, vip.getBottom()));
        assertEquals(Color.RED, bitmap.getPixel(vip.getRight(), vip.getTop() + 10));
    }
}
