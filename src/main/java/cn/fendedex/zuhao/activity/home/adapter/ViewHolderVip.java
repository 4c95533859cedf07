/*
 * Renders one VIP cell from a Game payload, setting its icon URI and name. A tap on the root opens
 * the Game's target_url through UrlNavigator.
 */
package cn.fendedex.zuhao.activity.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.fendedex.zuhao.R;
import cn.fendedex.zuhao.activity.BaseActivity;
import cn.fendedex.zuhao.util.UrlNavigator;
import cn.fendedex.zuhao.vo.model.home.Game;

import com.facebook.drawee.view.SimpleDraweeView;

public class ViewHolderVip extends MyRecyclerViewHolder {

    @BindView(R.id.sdv_img)
    SimpleDraweeView sdvImg;
    @BindView(R.id.tv_name)
    TextView tvName;

    BaseActivity activity;
    /**
     * Kept from the last bind so a click opens the URL of the row shown.
     */
    Game game;
    public ViewHolderVip(View itemView , BaseActivity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
    }

    @Override
    public void bind(AdapterItem data) {
        game = data.getData();
        // A null payload clears game but returns before touching the views, so the old icon and
        // name stay and taps do nothing.
        if (game == null)
            return;

        sdvImg.setImageURI(game.icon_url);
        tvName.setText(game.game_name);
    }

    @OnClick(R.id.layout_root)
    public void onclick_root() {
        if (game != null)
            UrlNavigator.open(activity, game.target_url);
    }
}
