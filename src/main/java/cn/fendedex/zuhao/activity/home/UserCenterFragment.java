/*
 * Shows the user center as a one-column list built from one user-center request, and raises
 * seller-level notices after each load. As on the home screen, a single item list is shared by the
 * helper that fills it and the adapter that draws it. The first load runs on resume when the view
 * exists, the list is empty and a token is stored, while a pull-down reloads at any time. After
 * each successful load the seller level is compared with values in a named preference file to
 * decide on contract-invite, upgrade or demotion dialogs.
 */
package cn.fendedex.zuhao.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.fendedex.base.BaseContext;
import cn.fendedex.base.http.HttpTask;
import cn.fendedex.base.http.base.BaseParam;
import cn.fendedex.base.http.base.callback.HttpCallback;
import cn.fendedex.base.util.StringUtil;
import cn.fendedex.zuhao.R;
import cn.fendedex.zuhao.activity.BaseActivity;
import cn.fendedex.zuhao.activity.home.adapter.AdapterItem;
import cn.fendedex.zuhao.activity.home.ucenter.LevelChangeDialog;
import cn.fendedex.zuhao.activity.home.ucenter.UcenterAdapter;
import cn.fendedex.zuhao.activity.home.ucenter.UcenterHelper;
import cn.fendedex.zuhao.activity.login.LoginActivity;
import cn.fendedex.zuhao.util.SharedPrefs;
import cn.fendedex.zuhao.util.UserHelper;
import cn.fendedex.zuhao.vo.model.home.UcenterModel;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class UserCenterFragment extends Fragment {
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    GridLayoutManager layoutManager;
    UcenterAdapter adapter;

    UcenterModel model;
    UcenterHelper ucenterHelper;
    List<AdapterItem> items = new ArrayList<>();

    /**
     * Side the list is built for; it starts false and changes only through setSellerSide.
     */
    boolean sellerSide;

    public UserCenterFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_ucenter, container, false);
        initViews(root);
        return root;
    }

    private void initViews(View rootView) {

        refreshLayout = rootView.findViewById(R.id.smartRefreshLayout);
        recyclerView = rootView.findViewById(R.id.recyclerView);

        ucenterHelper = new UcenterHelper(items);

        layoutManager = new GridLayoutManager(getActivity(), 1);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new UcenterAdapter((BaseActivity) getActivity(), items, this);
        recyclerView.setAdapter(adapter);

        // refreshLayout
        refreshLayout.setOnRefreshListener(ref -> loadUserCenter());

    }

    @Override
    public void onResume() {
        super.onResume();

        // load data
        if (getView() != null && items.size() == 0 && StringUtil.isNotEmpty(UserHelper.getToken())) {
            ((BaseActivity) getActivity()).showLoading();
            // Resuming with items already shown makes no request, so only the first resume, or one
            // after logout empties the list, loads.
            loadUserCenter();
        }
    }

    /**
     * On success the model is kept in the field so setSellerSide and checkLevelChange can read it
     * later.
     */
    private void loadUserCenter() {
        HttpTask task = new HttpTask(new HttpCallback() {
            @Override
            public void success(int tag, Object json, Object... pars) throws Exception {
                // The user may have left the screen while the request ran.
                if (!isAdded()) {
                    return;
                }
                ((BaseActivity) getActivity()).destroyLoading();
                if (refreshLayout.isRefreshing())
                    refreshLayout.finishRefresh();
                model = (UcenterModel) json;

                // sellerSide is passed on every rebuild. setSellerSide() below rebuilds from the
                // cached model without a request.
                ucenterHelper.refresh(model, sellerSide);
                adapter.notifyDataSetChanged();

                // Runs after the list update and reads the model just stored.
                checkLevelChange();

            }

            @Override
            public void error(int type, Exception e, Object... pars) {
                if (!isAdded()) {
                    return;
                }
                ((BaseActivity) getActivity()).destroyLoading();
                if (refreshLayout.isRefreshing())
                    refreshLayout.finishRefresh();

                BaseContext.showToast(e.getMessage());
            }
        });

        task.request("app.user_center_page", new BaseParam(), UcenterModel.class);
    }

    private void checkLevelChange() {
        // 档位变化提醒
        // 签署合同弹窗，每15天提醒一次
        // 升级弹窗，一个级别只会提示一次

        SharedPrefs sharedPrefs = SharedPrefs.getNamed(getActivity(), "level_change");
        int uid = UserHelper.getUid();
        int currLevel = model.sell_level;
        // When the stored uid differs, the current level becomes the baseline so no level dialog
        // fires for it, the level timer starts now so the next level notice waits over seven days,
        // and the contract timer is zeroed so an invite can show at once.
        if (sharedPrefs.getInt("uid", 0) != uid) { // 切换账号或注册新账号后，重置提醒档位时间
            sharedPrefs.putInt("uid", uid);
            sharedPrefs.putInt("level", model.sell_level);
            sharedPrefs.putLong("lastNoticeReachTime", 0L);
            sharedPrefs.putLong("lastNoticeLevelTime", System.currentTimeMillis());
        }
        // One day is 86,400,000 ms, so the 15-day gap below is 1,296,000,000 ms.
        long oneDay = 24 * 60 * 60 * 1000L;
        long lastNoticeReachTime = sharedPrefs.getLong("lastNoticeReachTime", 0L);
        long now = System.currentTimeMillis();
        // An invite needs reach_sign_line, level 0 and more than 15 days since the last one; with
        // a zeroed time, now minus 0 passes at once.
        if (model.reach_sign_line && currLevel == 0 && 15 * oneDay < now - lastNoticeReachTime) {
            new LevelChangeDialog((BaseActivity) getActivity()).showContractInvite();
            sharedPrefs.putLong("lastNoticeReachTime", now);
        }

        // Worked cases: stored 0 and current 2 shows the gold upgrade, stored 2 and current 1 the
        // silver demotion, stored 1 and current 0 the regular demotion.
        int lastLevel = sharedPrefs.getInt("level", 0);
        if (lastLevel != currLevel && 7 * oneDay < now - sharedPrefs.getLong("lastNoticeLevelTime", 0L)) {
            // At most one level notice a week. The new level is saved before any dialog, so each
            // change is announced once. Levels without a matching branch are stored silently.
            sharedPrefs.putInt("level", currLevel);
            sharedPrefs.putLong("lastNoticeLevelTime", now);

            if (lastLevel < currLevel) {
                if (currLevel == 1) {
                    new LevelChangeDialog((BaseActivity) getActivity()).showSilverUpgrade();
                } else if (currLevel == 2) {
                    new LevelChangeDialog((BaseActivity) getActivity()).showGoldUpgrade();
                }
            } else if (lastLevel > currLevel) {
                if (currLevel == 1) {
                    new LevelChangeDialog((BaseActivity) getActivity()).showSilverDemotion();
                } else if (currLevel == 0) {
                    new LevelChangeDialog((BaseActivity) getActivity()).showRegularDemotion();
                }
            }
        }
    }

    public void setSellerSide(boolean sellerSide) {
        this.sellerSide = sellerSide;
        // Uses the model from the last successful load, and the adapter is notified after the
        // rebuild, as on the load path.
        ucenterHelper.refresh(model, this.sellerSide);
        adapter.notifyDataSetChanged();
    }

    /**
     * Clears the shown items before opening login; with the list empty, the next resume that finds
     * a stored token loads again.
     */
    public void logout() {
        items.clear();
        adapter.notifyDataSetChanged();

        // go to login page
        Intent it = new Intent(getActivity(), LoginActivity.class);
        startActivity(it);
    }

}
