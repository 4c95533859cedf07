/*
 * Drives BaseWebActivity under Robolectric: loading the URL from the intent, pull-to-refresh,
 * stepping back through the web view's history, turning refresh off through a URL fragment, and
 * how NestedWebView splits a drag between a parent that takes nested scrolls and the web engine.
 * Touches are fed straight to the views. The shadow web view records loads, reloads and history
 * steps, and a proxy placed inside the web view records each touch that reaches the engine.
 */
package cn.fendedex.zuhao.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.fendedex.zuhao.widget.NestedWebView;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class BaseWebActivityTest {

    /**
     * Runs the activity through its whole setup, with the page URL under the "url" extra that
     * UrlNavigator also uses.
     */
    private static BaseWebActivity open(String url) {
        return Robolectric.buildActivity(BaseWebActivity.class, new Intent().putExtra("url", url)).setup().get();
    }

    /** A finger drags the page down from its top: the web view hands the drag to the refresh layout. */
    private static void pullDown(BaseWebActivity web) {
        long t = SystemClock.uptimeMillis();
        web.webView.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
        // Moves from y 50 to 450 in steps of 20 make a 400 px downward drag, which is enough for
        // the refresh layout to start refreshing. Idling then runs whatever the touches posted.
        for (int y = 50; y <= 450; y += 20) {
            web.webView.onTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        web.webView.onTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 100, 450, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loadsRefreshesAndGoesBackInHistory() {
        BaseWebActivity web = open("http://127.0.0.1:18080/coupon/coupons");
        assertEquals("http://127.0.0.1:18080/coupon/coupons", shadowOf(web.webView).getLastLoadedUrl());
        assertTrue(web.refreshLayout.isEnabled());
        pullDown(web);
        assertTrue(web.refreshLayout.isRefreshing());
        // The spinner's animation, which ends by calling the listener, runs only on a drawn screen.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(web.refreshLayout, "mListener").onRefresh();
        // The activity answers the refresh listener with exactly one reload of the web view.
        assertEquals(1, shadowOf(web.webView).getReloadInvocations());

        shadowOf(web.webView).pushEntryToHistory("http://127.0.0.1:18080/coupon/coupons"); // the engine's history:
        shadowOf(web.webView).pushEntryToHistory("http://127.0.0.1:18080/coupon/detail?id=1"); // a link followed
        // With a page to step back to, back calls goBack once and keeps the activity open. The
        // second back finds no earlier entry and finishes the activity.
        web.onBackPressed();
        assertEquals(1, shadowOf(web.webView).getGoBackInvocations());
        assertFalse(web.isFinishing());
        web.onBackPressed();
        assertTrue(web.isFinishing());
    }

    /** A header above the page that folds away, up to 30 px, as the finger pushes the page up. */
    static class FoldingHeader extends FrameLayout {
        /**
         * The dyConsumed from each onNestedScroll, which is what the child reports it scrolled by
         * itself.
         */
        final List<Integer> toldConsumed = new ArrayList<>();
        /**
         * Pixels folded so far, from 0 up to 30.
         */
        int folded;

        FoldingHeader(Context context) {
            super(context);
        }

        @Override
        public boolean onStartNestedScroll(View child, View target, int axes) {
            // Accepts every nested scroll, so the page reports all its drags to this header.
            return true;
        }

        @Override
        public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
            // Takes what is left of the 30 px and never less than 0. With folded 0, a dy of 30
            // takes 30; after that, a dy of 10 takes 0. A negative dy, a pull down, also takes 0.
            consumed[1] = Math.max(0, Math.min(dy, 30 - folded));
            folded += consumed[1];
            // Shifts the child up by the folded amount, as if the header gave up that space, which
            // moves the page relative to its parent.
            target.offsetTopAndBottom(-consumed[1]);
        }

        @Override
        public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
            toldConsumed.add(dyConsumed);
        }
    }

    /** Lets the web engine note each touch that reaches it, as action and y. */
    private static List<String> engineTouches(NestedWebView view) throws Exception {
        // Wraps the web view's hidden provider in a proxy whose getViewDelegate returns a second
        // proxy. That second proxy notes each onTouchEvent as action and y and passes every call
        // on, so the engine keeps behaving as before.
        List<String> touches = new ArrayList<>();
        Class<?> providerType = Class.forName("android.webkit.WebViewProvider");
        Class<?> delegateType = Class.forName("android.webkit.WebViewProvider$ViewDelegate");
        // mProvider is a framework field reached by reflection. After it is swapped below, later
        // getViewDelegate calls return the noting delegate.
        Object provider = ReflectionHelpers.getField(view, "mProvider");
        Object delegate = providerType.getMethod("getViewDelegate").invoke(provider);
        Object noting = Proxy.newProxyInstance(delegateType.getClassLoader(), new Class<?>[]{delegateType}, (p, m, args) -> {
            if (m.getName().equals("onTouchEvent")) {
                MotionEvent e = (MotionEvent) args[0];
                touches.add(MotionEvent.actionToString(e.getActionMasked()) + "@" + (int) e.getY());
            }
            return m.invoke(delegate, args);
        });
        ReflectionHelpers.setField(view, "mProvider", Proxy.newProxyInstance(providerType.getClassLoader(), new Class<?>[]{providerType},
                (p, m, args) -> m.getName().equals("getViewDelegate") ? noting : m.invoke(provider, args)));
        return touches;
    }

    @Test
    public void dragsUnderAFoldingHeaderReachThePageInOneFrame() throws Exception {
        // The page goes inside the header, under the activity's content view, so nested scrolling
        // finds the header as its parent.
        BaseWebActivity web = open("http://127.0.0.1:18080/coupon/coupons");
        FoldingHeader header = new FoldingHeader(web);
        NestedWebView page = new NestedWebView(web);
        header.addView(page);
        ((ViewGroup) web.findViewById(android.R.id.content)).addView(header);
        List<String> touches = engineTouches(page);

        // The finger at y 200, 210, 180 on screen, a second finger, then 170 and 160; the header
        // folds 30 px on the way, so the page's own y is 30 more than the screen's after that.
        long t = SystemClock.uptimeMillis();
        page.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 200, 0));
        page.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 210, 0));
        page.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, 180, 0));
        page.onTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_POINTER_DOWN, 100, 210, 0));
        page.onTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, 100, 200, 0));
        page.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 190, 0));
        page.onTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_POINTER_UP, 100, 190, 0));
        page.onTouchEvent(MotionEvent.obtain(t, t + 70, MotionEvent.ACTION_UP, 100, 190, 0));
        assertEquals("[0]", header.toldConsumed.toString()); // the pull down at the top scrolled nothing
        // The move to 180 that folded the header reaches the engine as a cancel. Every later event
        // arrives 30 px lower: the pointer down at 210 arrives at 180, and the move at 200 arrives
        // as a fresh down at 170.
        assertEquals("[ACTION_DOWN@200, ACTION_MOVE@210, ACTION_CANCEL@0, ACTION_POINTER_DOWN(0)@180, ACTION_DOWN@170, "
                + "ACTION_MOVE@160, ACTION_POINTER_UP(0)@160, ACTION_UP@160]", touches.toString());
    }

    @Test
    public void disablePullToRefreshTurnsRefreshOff() {
        // The #disablePullToRefresh fragment in the URL switches the refresh layout off when the
        // page opens.
        BaseWebActivity web = open("http://127.0.0.1:18080/user/userLevelRankPage#disablePullToRefresh");
        assertFalse(web.refreshLayout.isEnabled());
    }
}
