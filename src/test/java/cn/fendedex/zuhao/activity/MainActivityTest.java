/*
 * Checks MainActivity's tabs and back key for a guest, and for a user whose login is replaced,
 * against the test server that ShopServerRule starts for each test. Tabs that need a login open
 * LoginActivity with no URL, and the third tab opens an announcement page in BaseWebActivity. Back
 * first returns to the home tab, then needs a second press to close the app. After a login
 * elsewhere, the stored token is cleared and LoginActivity opens.
 */
package cn.fendedex.zuhao.activity;

import static cn.fendedex.zuhao.ShopServerRule.login;
import static cn.fendedex.zuhao.ShopServerRule.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import cn.fendedex.base.http.base.RequestParam;
import cn.fendedex.base.http.base.net.RequestEncoder;
import cn.fendedex.zuhao.R;
import cn.fendedex.zuhao.ShopServerRule;
import cn.fendedex.zuhao.activity.home.HomeFragment;
import cn.fendedex.zuhao.activity.login.LoginActivity;
import cn.fendedex.zuhao.util.UserHelper;
import cn.fendedex.zuhao.vo.param.user.LoginParam;

import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Rule
    public ShopServerRule server = new ShopServerRule();

    /**
     * Skips started intents that have no component, then describes the next one as its class name
     * and url extra, or returns null when none are left. The empty while loops call it until null
     * to drop everything started during setup.
     */
    private static String started(MainActivity main) {
        Intent next;
        do {
            next = shadowOf(main).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        return next == null ? null : next.getComponent().getClassName() + " " + next.getStringExtra("url");
    }

    @Test
    public void tabsWithoutLoginAndBackKeys() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.mainTabRd1.isChecked());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content) instanceof HomeFragment);
        while (started(main) != null) ;

        main.mainTabRd2.performClick();
        // A null url extra prints as "null", so this expects LoginActivity started with no page.
        assertEquals(LoginActivity.class.getName() + " null", started(main));
        main.mainTabRd4.performClick();
        assertEquals(LoginActivity.class.getName() + " null", started(main));
        main.findViewById(R.id.main_tab_iv_c).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife take the next click
        assertEquals(LoginActivity.class.getName() + " null", started(main));
        main.mainTabRd3.performClick();
        assertEquals(BaseWebActivity.class.getName() + " http://m.shop.example/announcement/detail-1927.html", started(main));

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back is handled and only selects the home tab.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertTrue(main.mainTabRd1.isChecked());
        assertFalse(main.isFinishing());

        // From the home tab, one back only shows the press-again toast, and the next one finishes
        // the activity.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(ShadowToast.showedToast(main.getString(R.string.exit_app_by_press_again)));
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }

    @Test
    public void loginElsewhereClearsLoginAndOpensLogin() throws Exception {
        // Logs in through the real login screen, so the token is saved in preferences just as the
        // app saves it.
        login("13800000001", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        while (started(main) != null) ;

        LoginParam elsewhere = new LoginParam();
        elsewhere.type = LoginParam.TYPE_MOBILE;
        elsewhere.mobile = "13800000001";
        elsewhere.passwd = "123456";
        RequestEncoder.encode(new Gson().toJson(new RequestParam("account.login", elsewhere)));

        // After this click the test runs the main looper until UserHelper reports no token, and
        // idles once more so the LoginActivity start is recorded.
        main.mainTabRd4.performClick();
        waitFor(() -> UserHelper.getToken() == null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName() + " null", started(main));
    }
}
