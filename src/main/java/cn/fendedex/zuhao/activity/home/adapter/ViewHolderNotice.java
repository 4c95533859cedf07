/*
 * Shows recent-info entries in a ViewSwitcher. When there is more than one entry, it rotates
 * through them every three seconds. A Timer thread picks the next entry and posts it to a Handler,
 * which flips the switcher and fills the child now showing. An attach listener starts the ticker
 * and a detach listener stops it. bind loads the entry list only once per holder.
 */
package cn.fendedex.zuhao.activity.home.adapter;

import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.fendedex.zuhao.R;
import cn.fendedex.zuhao.activity.BaseActivity;
import cn.fendedex.zuhao.vo.model.home.RecentInfo;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ViewHolderNotice extends MyRecyclerViewHolder {

    @BindView(R.id.viewSwitcher)
    ViewSwitcher viewSwitcher;

    /**
     * Set on the first bind with data; later binds leave it as is.
     */
    List<RecentInfo> infos;
    Timer timer ;
    LayoutInflater inflater;
    /**
     * A Handler built with no Looper argument uses the Looper of the thread that constructs the
     * holder, and handleMessage runs there. Calling showNext before showInfo makes the text land
     * in the child being brought in.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            viewSwitcher.showNext();
            showInfo((RecentInfo) msg.obj);
        }
    };
    BaseActivity activity;

    public ViewHolderNotice(View itemView, BaseActivity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        // The ticker runs while the row is in the window: it stops when the row leaves, as the
        // list recycles it or the screen closes, and starts again when the row comes back.
        itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // The null check keeps a second timer from starting. A single entry needs no
                // ticker, because it is shown once from bind.
                if (timer == null && infos != null && infos.size() > 1)
                    startTicker();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
            }
        });
    }

    @Override
    public void bind(AdapterItem data) {
        // Once a list is loaded, rebinds return here, so this holder keeps showing its first list
        // even after new data arrives.
        if (infos != null && infos.size() > 0)
            return;

        // HomeItemBuilder adds this row only for a non-empty list; a null payload would throw at
        // size().
        this.infos = data.getData();
        if (infos.size() > 1) {
            // The incoming child starts one own-height below and slides up to rest. The outgoing
            // child moves up by the parent's height. Both take 300 ms.
            TranslateAnimation inAnim = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 1.0f,
                    Animation.RELATIVE_TO_PARENT, 0f);

            TranslateAnimation outAnim = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_PARENT, -1f);

            inAnim.setDuration(300);
            inAnim.setFillAfter(true);
            outAnim.setDuration(300);
            viewSwitcher.setInAnimation(inAnim);
            viewSwitcher.setOutAnimation(outAnim);

            // setFactory adds the switcher's two children through the factory, so it runs only
            // while the switcher has none.
            if (viewSwitcher.getChildCount() < 1)
                viewSwitcher.setFactory(() -> inflater.inflate(R.layout.item_home_notice_child, null));
            startTicker();
        } else {
            if (viewSwitcher.getChildCount() < 1)
                viewSwitcher.setFactory(() -> inflater.inflate(R.layout.item_home_notice_child, null));
            // A single entry is written once into the current child, with no timer.
            showInfo(infos.get(0));
        }
    }

    /**
     * Writes into whichever child is current; called from the handler, that is the one just shown
     * by showNext.
     */
    private void showInfo(RecentInfo info) {
        View v = viewSwitcher.getCurrentView();
        TextView txtTitle = v.findViewById(R.id.txt_title);
        TextView txtContent = v.findViewById(R.id.txt_content);
        txtTitle.setText(info.product_type_name);
        txtContent.setText(info.description);
    }

    /**
     * Counts ticks and is reduced modulo the list size. With three entries, ticks 0 to 3 show
     * entries 0, 1, 2, 0. It is reset on each start, so after reattaching the rotation begins
     * again at the first entry.
     */
    private int infoIndex = 0;
    private void startTicker() {
        infoIndex = 0;
        // Delay 0 and period 3000 ms post the first entry at once, then one entry every three
        // seconds on the timer's own thread.
        timer = new Timer("start");
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // With no current view nothing is posted, but the index still advances.
                if (viewSwitcher.getCurrentView() != null) {
                    Message msg = Message.obtain();
                    msg.obj = infos.get(infoIndex % infos.size());
                    handler.sendMessage(msg);
                }
                infoIndex++;
            }
        }, 0, 3000);
    }
}
