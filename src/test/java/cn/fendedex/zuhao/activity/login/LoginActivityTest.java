/*
 * Fills LoginActivity's mobile and password fields, submits against the rule's server and checks
 * both outcomes. A right password stores the uid and token and finishes with RESULT_OK. A wrong
 * one shows the server's message as a toast, keeps the screen open and stores no token.
 */
package cn.fendedex.zuhao.activity.login;

import static cn.fendedex.zuhao.ShopServerRule.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import cn.fendedex.zuhao.R;
import cn.fendedex.zuhao.ShopServerRule;
import cn.fendedex.zuhao.util.UserHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Rule
    public ShopServerRule server = new ShopServerRule();

    /**
     * Starts a fresh LoginActivity for each submit and returns before the request answers, so
     * callers must wait for the outcome.
     */
    private static LoginActivity submit(String mobile, String passwd) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_mobile)).setText(mobile);
        ((EditText) login.findViewById(R.id.et_passwd)).setText(passwd);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    @Test
    public void loginKeepsUserAndReturnsOk() throws Exception {
        LoginActivity login = submit("13800000002", "654321");
        waitFor(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals(1002, UserHelper.getUid());
        // Only the token's length of 32 is checked, since its value comes from the server.
        assertEquals(32, UserHelper.getToken().length());
    }

    @Test
    public void wrongPasswordShowsServerMessageAndStays() throws Exception {
        LoginActivity login = submit("13800000002", "000000");
        waitFor(() -> ShadowToast.showedToast("手机号或密码错误"));
        assertFalse(login.isFinishing());
        assertNull(UserHelper.getToken());
    }
}
