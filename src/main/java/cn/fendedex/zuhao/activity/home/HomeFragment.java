/*
 * Shows the home screen as a grid list built from one home-page request, and offers a once-a-day
 * newcomer gift dialog. The view setup hands one shared item list to both the builder and the
 * adapter, then starts the first load behind a loading indicator, and a pull-down runs the same
 * load again. Each reply goes to the builder before the adapter is notified, and the same reply
 * decides whether the gift dialog appears. A login started from that dialog reports back here, and
 * this fragment then claims the gift.
 */
package cn.fendedex.zuhao.activity.home;

import android.app.Activity;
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
import cn.fendedex.base.util.log.Logger;
import cn.fendedex.zuhao.R;
import cn.fendedex.zuhao.activity.BaseActivity;
import cn.fendedex.zuhao.activity.home.adapter.AdapterItem;
import cn.fendedex.zuhao.activity.home.adapter.HomeAdapter;
import cn.fendedex.zuhao.activity.home.adapter.HomeItemBuilder;
import cn.fendedex.zuhao.activity.home.adapter.HomeItemDecoration;
import cn.fendedex.zuhao.util.SharedPrefs;
import cn.fendedex.zuhao.vo.model.home.HomeModel;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HomeFragment extends Fragment {

    /**
     * Request code the gift dialog uses when it starts login through this fragment, so the login
     * result comes back to onActivityResult here.
     */
    public static final int LOGIN_REQUEST_CODE = 10001;

    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    GridLayoutManager layoutManager;
    HomeAdapter adapter;

    HomeModel model;
    HomeItemBuilder itemBuilder;

    /**
     * One list is shared by itemBuilder, the adapter and the span lookup, so grid positions are
     * indexes into it, and in this file each builder refresh is followed by notifyDataSetChanged.
     */
    List<AdapterItem> items = new ArrayList<>();

    public HomeFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_home, container, false);
        initViews(root);
        return root;
    }

    private void initViews(View rootView) {

        refreshLayout = rootView.findViewById(R.id.smartRefreshLayout);
        recyclerView = rootView.findViewById(R.id.recyclerView);

        itemBuilder = new HomeItemBuilder(items);
        // A 12-span grid lets rows split into quarters, thirds or halves. Nav cells use 3 spans (4
        // per row), hot-game cells 6 (2 per row), VIP cells 4 (3 per row), and any other type
        // fills the row.
        layoutManager = new GridLayoutManager(getActivity(), 12);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Reads the type from the shared list, so spans follow whatever items the builder
                // last produced for each position.
                int type = items.get(position).getType();
                switch (type) {
                    default:
                        return 12;
                    case HomeAdapter.TYPE_NAV:
                        return 3;
                    case HomeAdapter.TYPE_HOT_LEFT:
                    case HomeAdapter.TYPE_HOT_RIGHT:
                        return 6;
                    case HomeAdapter.TYPE_VIP:
                        return 4;

                }
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new HomeItemDecoration(getActivity(), 0, BaseContext.dpToPx(5)));
        // The cast needs the host activity to be a BaseActivity; the loading calls and the gift
        // dialog rely on the same cast.
        adapter = new HomeAdapter((BaseActivity) getActivity(), items);
        recyclerView.setAdapter(adapter);

        // refreshLayout
        refreshLayout.setOnRefreshListener(ref -> loadHomeData());

        // load data
        {
            ((BaseActivity) getActivity()).showLoading();
            // The loading indicator is shown before the request, and both callbacks clear it when
            // the fragment is still attached.
            loadHomeData();
        }
    }

    private void loadHomeData() {
        // Also guards the pull-down path, since getActivity is needed once the reply arrives.
        if (!isAdded()) {
            return;
        }
        HttpTask api = new HttpTask(new HttpCallback() {
            @Override
            public void success(int tag, Object json, Object... pars) throws Exception {
                // The user may have left the screen while the request ran.
                if (!isAdded()) {
                    return;
                }
                ((BaseActivity) getActivity()).destroyLoading();
                // Only a pull-down starts the refresh animation; the first load has none to stop.
                if (refreshLayout.isRefreshing())
                    refreshLayout.finishRefresh();
                model = (HomeModel) json;

                // 新人领奖弹窗,每天弹一次
                if (model.is_newcomer && model.newcomer_gift != null
                        && model.newcomer_gift.size() > 0) {
                    // yyMMdd gives one six-digit key per day, so a key saved yesterday differs
                    // from today's and the dialog shows; with nothing saved the default is
                    // returned, which never matches a date.
                    String todayStr = new SimpleDateFormat("yyMMdd").format(new Date());
                    SharedPrefs sharedPrefs = SharedPrefs.getDefault(getActivity());
                    String lastShowStr = sharedPrefs.getString("newcomer_dialog_last_show", "");
                    if (todayStr != null && !todayStr.equals(lastShowStr)) {
                        new NewcomerGiftDialog((BaseActivity) getActivity(), HomeFragment.this, model.newcomer_gift).show();
                        // The day is saved as soon as the dialog is shown, so closing it without
                        // claiming still uses up today's showing.
                        sharedPrefs.putString("newcomer_dialog_last_show", todayStr);
                    } else {
                        Logger.info("HomeFragment", "NewcomerGiftDialog", "今天已经弹窗提示过了");
                    }

                }

                // The builder, which holds the shared list, takes the new model before the adapter
                // redraws the whole grid.
                itemBuilder.refresh(model);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void error(int type, Exception e, Object... pars) {
                if (!isAdded()) {
                    return;
                }
                ((BaseActivity) getActivity()).destroyLoading();
                if (refreshLayout.isRefreshing())
                    refreshLayout.finishRefresh();

                // On error the previous items stay on screen and only the exception message is
                // shown as a toast.
                BaseContext.showToast(e.getMessage());
            }
        });

        // The reply is parsed as HomeModel, which is why success can cast json to that type.
        api.request("app.home_page", new BaseParam(), HomeModel.class);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The gift dialog was dismissed before login, so the claim runs with no dialog to close.
        if (resultCode == Activity.RESULT_OK && requestCode == HomeFragment.LOGIN_REQUEST_CODE) {
            NewcomerGiftDialog.claimGift((BaseActivity) getActivity(), null);
        }
    }

}
