/*
 * Checks the launch path. The Application has set up BaseContext and Fresco, the first
 * SplashActivity goes to the guide and finishes, and a later one goes straight to MainActivity
 * with toHome set. RedirectActivity sends a deep link through SplashActivity to a web page, and
 * passes a plain url extra straight on.
 */
package cn.fendedex.zuhao.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import cn.fendedex.base.BaseContext;
import cn.fendedex.zuhao.activity.guide.GuideActivity;

import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensGuideFirstThenMain() {
        assertNotNull(BaseContext.getContext());
        assertTrue(Fresco.hasBeenInitialized());

        SplashActivity first = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(GuideActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        assertTrue(first.isFinishing());

        // The second splash in the same test skips the guide, so the first one's visit is
        // remembered within the test.
        SplashActivity later = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent main = shadowOf(later).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra("toHome", false));
    }

    @Test
    public void redirectGoesThroughSplashOrOpensUrl() {
        // The target URL is percent-encoded into the url query parameter of the app's own scheme.
        Uri uri = Uri.parse("cwzh://open?url=" + Uri.encode("http://127.0.0.1:18080/user/myorders"));
        RedirectActivity withUri = Robolectric.buildActivity(RedirectActivity.class, new Intent(Intent.ACTION_VIEW, uri)).setup().get();
        Intent splash = shadowOf(withUri).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        assertTrue(withUri.isFinishing());

        // The intent built by the redirect is started as it is. The splash opens the page first
        // and then, on this first run, still starts the guide.
        SplashActivity s = Robolectric.buildActivity(SplashActivity.class, splash).setup().get();
        Intent page = shadowOf(s).getNextStartedActivity();
        assertEquals(BaseWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://127.0.0.1:18080/user/myorders", page.getStringExtra("url"));
        assertEquals(GuideActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());

        Intent withUrl = new Intent().putExtra("url", "http://127.0.0.1:18080/coupon/coupons");
        // With only a url extra and no data URI, the URL is passed on unchanged.
        RedirectActivity r = Robolectric.buildActivity(RedirectActivity.class, withUrl).setup().get();
        assertEquals("http://127.0.0.1:18080/coupon/coupons", shadowOf(r).getNextStartedActivity().getStringExtra("url"));
    }
}
