package cn.fendedex.zuhao.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import cn.fendedex.zuhao.R;
import cn.fendedex.zuhao.activity.home.HomeFragment;
import cn.fendedex.zuhao.activity.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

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
        assertEquals(LoginActivity.class.getName() + " null", started(main));
        main.mainTabRd4.performClick();
        assertEquals(LoginActivity.class.getName() + " null", started(main));
        main.findViewById(R.id.main_tab_iv_c).performClick();
        assertEquals(LoginActivity.class.getName() + " null", started(main));
        main.mainTabRd3.performClick();
        assertEquals(BaseWebActivity.class.getName() + " http://m.shop.example/announcement/detail-1927.html", started(main));

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertTrue(main.mainTabRd1.isChecked());
        assertFalse(main.isFinishing());

        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(main.getString(R.string.exit_app_by_press_again), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }
}
