/*
 * Checks the newcomer gift dialog that MainActivity's home screen shows, run under Robolectric
 * against the server that ShopServerRule provides. One test taps the gift while logged in, follows
 * the answer dialog's positive button to a web page, and then calls claimGift again to get a
 * different answer. The other test shows that a second start does not offer the dialog again. It
 * also shows that a tap without a login goes through LoginActivity and claims once RESULT_OK comes
 * back.
 */
package cn.fendedex.zuhao.activity.home;

import static cn.fendedex.zuhao.ShopServerRule.login;
import static cn.fendedex.zuhao.ShopServerRule.showing;
import static cn.fendedex.zuhao.ShopServerRule.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fendedex.zuhao.R;
import cn.fendedex.zuhao.ShopServerRule;
import cn.fendedex.zuhao.activity.MainActivity;
import cn.fendedex.zuhao.activity.login.LoginActivity;
import cn.fendedex.zuhao.util.MyAlertDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NewcomerGiftDialogTest {

    @Rule
    public ShopServerRule server = new ShopServerRule();

    /**
     * Builds and starts MainActivity, then waits until the HomeFragment in R.id.content holds
     * items, so each test works on a loaded home screen.
     */
    private static MainActivity openHome() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.content);
        waitFor(() -> home.items.size() > 0);
        return main;
    }

    /**
     * Waits for a MyAlertDialog to show and returns the text of its standard android.R.id.message
     * view, so callers can check how the answer starts.
     */
    private static String waitForAnswer() throws InterruptedException {
        waitFor(() -> showing(MyAlertDialog.class) != null);
        return ((TextView) showing(MyAlertDialog.class).findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void loggedInTapClaimsOnce() throws Exception {
        login("13800000001", "123456");
        MainActivity main = openHome();
        Dialog gift = showing(NewcomerGiftDialog.class);
        assertEquals(4, ((LinearLayout) gift.findViewById(R.id.content)).getChildCount());

        gift.findViewById(R.id.ll_main).performClick();
        assertTrue(waitForAnswer().startsWith("优惠券已放入"));
        // A claim closes the gift dialog before its answer is shown.
        assertFalse(gift.isShowing());
        showing(MyAlertDialog.class).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The button's work runs on the main looper, so the looper is drained before the started
        // activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals("http://127.0.0.1:18080/game/list", page.getStringExtra("url"));

        // A second claim, with null as its second argument, gets the other answer, so the gift is
        // not given twice.
        NewcomerGiftDialog.claimGift(main, null);
        assertTrue(waitForAnswer().startsWith("我们已经是老朋友了"));
    }

    @Test
    public void onceADayAndWithoutLoginTapLogsInThenClaims() throws Exception {
        MainActivity main = openHome();
        Dialog gift = showing(NewcomerGiftDialog.class);
        // reset clears Robolectric's record of shown dialogs, so the loop below sees only dialogs
        // from the second start.
        ShadowDialog.reset();
        openHome();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            assertFalse(d instanceof NewcomerGiftDialog); // shown today already
        }

        // The dialog kept from the first start still takes clicks. Without a login, the tap closes
        // it and starts LoginActivity for a result rather than claiming.
        gift.findViewById(R.id.ll_main).performClick();
        assertFalse(gift.isShowing());
        Intent toLogin = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());

        login("13800000001", "123456");
        // Handing RESULT_OK back for the login intent makes MainActivity carry on with the claim.
        shadowOf(main).receiveResult(toLogin, Activity.RESULT_OK, null);
        assertTrue(waitForAnswer().startsWith("优惠券已放入"));
    }
}
