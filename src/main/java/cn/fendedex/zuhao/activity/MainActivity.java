/*
 * Hosts the app's main screen: a bottom RadioGroup whose checked button chooses between two
 * fragments kept in one container, or opens other screens through UrlNavigator. onCreate wires the
 * tabs, registers a receiver that logs the user out on a token-expired broadcast, asks for runtime
 * permissions and starts an update check off the main thread. Every fragment change goes through
 * switchFragment, which keeps currentFragment in step with what is shown. onResume and the back
 * key steer the tabs back to the home tab. The receiver registered in onCreate is unregistered in
 * onDestroy.
 */
package cn.fendedex.zuhao.activity;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import bolts.Task;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.fendedex.base.BaseContext;
import cn.fendedex.base.util.KeyboardUtils;
import cn.fendedex.base.util.StringUtil;
import cn.fendedex.base.util.log.Logger;
import cn.fendedex.zuhao.R;
import cn.fendedex.zuhao.service.AppUpdater;
import cn.fendedex.zuhao.activity.home.HomeFragment;
import cn.fendedex.zuhao.activity.home.UserCenterFragment;
import cn.fendedex.zuhao.activity.login.LoginActivity;
import cn.fendedex.zuhao.common.AppUpdateHandler;
import cn.fendedex.zuhao.util.UserHelper;
import cn.fendedex.zuhao.util.UrlNavigator;

public class MainActivity extends BaseActivity {

    /**
     * Time in milliseconds of the last back press that showed the exit toast; it starts at 0, so
     * the first press on the home tab always shows the toast.
     */
    long lastBackPressTime;
    /**
     * Fragment currently shown in the content container; it starts as homeFragment, so the first
     * switch to home adds it without hiding anything.
     */
    private Fragment currentFragment;
    private HomeFragment homeFragment;
    private UserCenterFragment userCenterFragment;
    private FragmentManager fragmentManager;

    @BindView(R.id.content)
    FrameLayout content;
    @BindView(R.id.main_tab_rd_1)
    RadioButton mainTabRd1;
    @BindView(R.id.main_tab_rd_2)
    RadioButton mainTabRd2;
    @BindView(R.id.main_tab_rd_3)
    RadioButton mainTabRd3;
    @BindView(R.id.main_tab_rd_4)
    RadioButton mainTabRd4;
    @BindView(R.id.main_tab)
    RadioGroup mainTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        fragmentManager = getSupportFragmentManager();
        homeFragment = new HomeFragment();
        userCenterFragment = new UserCenterFragment();
        currentFragment = homeFragment;

        setupTabs();
        registerProtectFromTokenExpiredAttack();
        requestAppPermissions();
        AppUpdateHandler handler = new AppUpdateHandler(this);
        // The update check runs on the Bolts background executor so it does not block the main
        // thread; the handler is built on the main thread before the task is queued.
        Task.BACKGROUND_EXECUTOR.execute(()->
                AppUpdater.checkUpdate(handler, false, false, true));
    }

    //请求权限
    private void requestAppPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissions = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,//读外部存储
                Manifest.permission.WRITE_EXTERNAL_STORAGE,//写外部存储
                Manifest.permission.READ_PHONE_STATE,//手机状态
                Manifest.permission.WRITE_APN_SETTINGS,//写APN设置
                Manifest.permission.ACCESS_WIFI_STATE//wifi
            };
            // 123 is the request code that comes back with the user's answer; below API 23 these
            // permissions are granted at install, so nothing is requested.
            ActivityCompat.requestPermissions(this, permissions, 123);
        }
    }


    public static void launch(Activity activity, boolean toHome) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("toHome", toHome);
        activity.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With a token and a non-home fragment showing, only the user-center case re-checks tab 4.
        // With no token, or with home showing, tab 1 is checked, and through the tab listener that
        // switches to the home fragment.
        if (!StringUtil.isEmpty(UserHelper.getToken()) &&
                homeFragment != currentFragment){
            if (userCenterFragment == currentFragment) {
                mainTabRd4.setChecked(true);
            }
        } else {
            mainTabRd1.setChecked(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration made in onCreate, so the receiver does not outlive the
        // activity.
        unregisterReceiver(tokenExpiredReceiver);
    }

    @OnClick(R.id.main_tab_iv_c)
    public void onClick_tab_c() {
        // Opens the rent/choose page under the base URL only when loginCheck() returns true.
        if (loginCheck()) {
            UrlNavigator.open(this, BaseContext.getBaseUrl() + "rent/choose");
        }
    }

    /**
     * 设置主页的导航tab
     */
    private void setupTabs() {
        // Checking a tab calls this listener. Tabs 2 and 4 do nothing when loginCheck() returns
        // false, and only tabs 1 and 4 change the shown fragment.
        mainTab.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
            case R.id.main_tab_rd_1: {//首页
                switchFragment(homeFragment);
                break;
            }
            case R.id.main_tab_rd_2: {//发布商品
                if (!loginCheck()) {
                    return;
                } else {
                    UrlNavigator.openGamesList(this);
                }
                break;
            }
            case R.id.main_tab_rd_3: {
                UrlNavigator.open(this,"http://m.shop.example/announcement/detail-1927.html");
                break;
            }
            case R.id.main_tab_rd_4: {//个人中心
                if (!loginCheck()) {
                    return;
                }
                switchFragment(userCenterFragment);
                break;
            }
            default:
                break;
            }
        });

    // Checking tab 1 half a second later fires the listener above, and its switchFragment call
    // adds homeFragment to the container for the first time.
    new Handler().postDelayed(() -> mainTabRd1.setChecked(true), 500);

    }


    /**
     * 切换fragment
     */
    private void switchFragment(Fragment toFragment) {
        KeyboardUtils.hideKeyboard(this);
        if (currentFragment == null || toFragment == null) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // The old fragment is hidden only when it differs from the target and is attached. For
        // example, switching from home to user center hides home, then adds user center on its
        // first visit and shows it on later ones.
        if (currentFragment != toFragment) {
            if (currentFragment.isAdded()) {
                transaction.hide(currentFragment);
            }
        }

        if (toFragment.isAdded()) {
            transaction.show(toFragment);
        } else {
            transaction.add(R.id.content, toFragment);
        }
        currentFragment = toFragment;
        // commitAllowingStateLoss lets the switch go through even after the activity state has
        // been saved, where commit() would throw.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // From any other tab, back first returns to the home tab and consumes the event.
            if (!mainTabRd1.isChecked()) {
                mainTabRd1.setChecked(true);
                return true;
            } else {
                // Double press to exit: a press at 10000 ms shows the toast and stores that time.
                // A second press at 11500 ms is 1500 ms later, inside the 2000 ms window, so the
                // activity finishes.
                if ((System.currentTimeMillis() - lastBackPressTime) > 2000L) {
                    Toast.makeText(
                            getApplicationContext(),
                            getString(R.string.exit_app_by_press_again),
                            Toast.LENGTH_SHORT).show();
                    lastBackPressTime = System.currentTimeMillis();
                    return true;
                } else {
                    finish();
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /****************************同一帐号互踢基础功能*************************************************/
    BroadcastReceiver tokenExpiredReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.error("TokenExpireReceiver", "onReceive", "登录态失效");
            // Only the token-expired action acts: stored login data is cleared and LoginActivity
            // is started. NEW_TASK with CLEAR_TOP brings LoginActivity up and clears any
            // activities above an existing instance of it in its task.
            if ("cn.fendedex.base.action.TOKEN_EXPIRED".equals(intent.getAction())) { // receive token expired broadcast
                UserHelper.clearLoginInfo();
                Intent toLogin = new Intent(context, LoginActivity.class);
                toLogin.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(toLogin);
            }
        }
    };

    /**
     * 注册登录态失效的广播接收器
     */
    private void registerProtectFromTokenExpiredAttack() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.fendedex.base.action.TOKEN_EXPIRED");
        // Because of the permission argument, only senders holding that permission can deliver the
        // broadcast; the null scheduler runs onReceive on the main thread.
        registerReceiver(tokenExpiredReceiver, filter,
                "cn.fendedex.zuhao.permission.RECEIVE_BROADCAST", null);
    }


}
