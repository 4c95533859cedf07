package cn.fendedex.zuhao.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class BaseWebActivityTest {

    private static BaseWebActivity open(String url) {
        return Robolectric.buildActivity(BaseWebActivity.class, new Intent().putExtra("url", url)).setup().get();
    }

    /** A finger drags the page down from its top: the web view hands the drag to the refresh layout. */
    private static void pullDown(BaseWebActivity web) {
        long t = SystemClock.uptimeMillis();
        web.webView.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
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
        assertEquals(1, shadowOf(web.webView).getReloadInvocations());

        shadowOf(web.webView).pushEntryToHistory("http://127.0.0.1:18080/coupon/coupons"); // the engine's history:
        shadowOf(web.webView).pushEntryToHistory("http://127.0.0.1:18080/coupon/detail?id=1"); // a link followed
        web.onBackPressed();
        assertEquals(1, shadowOf(web.webView).getGoBackInvocations());
        assertFalse(web.isFinishing());
        web.onBackPressed();
        assertTrue(web.isFinishing());
    }

    @Test
    public void disablePullToRefreshTurnsRefreshOff() {
        BaseWebActivity web = open("http://127.0.0.1:18080/user/userLevelRankPage#disablePullToRefresh");
        assertFalse(web.refreshLayout.isEnabled());
    }
}
