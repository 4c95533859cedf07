/*
 * Binds a list of Board entries into a ViewFlow carousel with a RadioGroup indicator. The holder
 * keeps its own boards list and shares it with one HomeBannerViewFlowAdapter made on the first
 * bind, so later binds refill that list in place instead of swapping adapters. Each bind also
 * resizes the indicator and restarts auto-scroll when there is more than one board.
 */
package cn.fendedex.zuhao.activity.home.adapter;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.fendedex.zuhao.R;
import cn.fendedex.zuhao.activity.BaseActivity;
import cn.fendedex.zuhao.util.DeviceUiUtil;
import cn.fendedex.zuhao.vo.model.home.Board;
import cn.fendedex.zuhao.widget.viewflow.ViewFlow;

import java.util.ArrayList;
import java.util.List;

public class ViewHolderBanner extends MyRecyclerViewHolder {

    @BindView(R.id.viewflow)
    ViewFlow viewflow;
    @BindView(R.id.indicator)
    RadioGroup indicator;

    /**
     * Shared by reference with the adapter, so it has to be cleared and refilled rather than
     * reassigned for the adapter to see new boards.
     */
    List<Board> boards = new ArrayList<>();

    HomeBannerViewFlowAdapter adapter;
    BaseActivity activity;

    public ViewHolderBanner(View view, BaseActivity activity) {
        super(view);
        ButterKnife.bind(this, view);
        this.activity = activity;

    }

    @Override
    public void bind(AdapterItem item) {
        boards.clear();
        boards.addAll(item.getData());
        if(adapter==null){
            adapter = new HomeBannerViewFlowAdapter(activity, boards);
            viewflow.setAdapter(adapter);

        }
        viewflow.setmSideBuffer(boards.size());
        viewflow.setOnViewSwitchListener((view, position) -> {
            // The flow reports unbounded positions, so the same modulo the adapter uses picks the
            // indicator entry, e.g. position 5 with 3 boards gives 2.
            indicator.check(position % boards.size());
        });
        DeviceUiUtil.setupIndicator(indicator, boards.size(), activity);
        // Auto-scroll starts only with at least two boards, switching every 6000 ms; with one
        // board the adapter reports a count of 1 and the banner stays still.
        if (boards.size() > 1) {
            viewflow.setSelection(0);
            viewflow.setTimeSpan(6000L);
            viewflow.startAutoScroll();
        }
    }

}
