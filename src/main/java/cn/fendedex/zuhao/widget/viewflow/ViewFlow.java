package cn.fendedex.zuhao.widget.viewflow;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;

/**
 * A horizontal flow of the views an Adapter makes, one page each, on the support ViewPager. It can
 * turn to the next page by itself every time span.
 */
public class ViewFlow extends ViewPager {

    /** Told when another view comes to the front. */
    public interface OnViewSwitchListener {
        void onSwitched(View view, int position);
    }

    private Adapter adapter;
    private final SparseArray<View> shown = new SparseArray<>();
    private long timeSpan = 3000L;
    private final Runnable autoScroll = new Runnable() {
        @Override
        public void run() {
            if (adapter != null && getCurrentItem() + 1 < adapter.getCount()) {
                setCurrentItem(getCurrentItem() + 1, true);
            }
            postDelayed(this, timeSpan);
        }
    };

    public ViewFlow(Context context) {
        super(context);
    }

    public ViewFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return ViewFlow.this.adapter.getCount();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = ViewFlow.this.adapter.getView(position, null, container);
                container.addView(view);
                shown.put(position, view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
                shown.remove(position);
            }

            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
    }

    /**
     * How many views are kept on each side of the shown one. The adapter's data may have changed
     * with it, so the pages are made again.
     */
    public void setmSideBuffer(int sideBuffer) {
        setOffscreenPageLimit(Math.max(1, sideBuffer));
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }

    public void setOnViewSwitchListener(OnViewSwitchListener listener) {
        clearOnPageChangeListeners();
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                listener.onSwitched(shown.get(position), position);
            }
        });
    }

    public void setSelection(int position) {
        setCurrentItem(position, false);
    }

    public void setTimeSpan(long timeSpan) {
        this.timeSpan = timeSpan;
    }

    /**
     * Restarts the turning: a second call does not add a second timer.
     */
    public void startAutoScroll() {
        removeCallbacks(autoScroll);
        postDelayed(autoScroll, timeSpan);
    }
}
