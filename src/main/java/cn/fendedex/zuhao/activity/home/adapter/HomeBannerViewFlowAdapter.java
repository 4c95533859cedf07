/*
 * Feeds the banner carousel: a BaseAdapter over a list of Board entries that reports an
 * effectively endless count when there are two or more, so the flow can keep moving forward.
 * getView maps each unbounded position back onto the list with a modulo, shows that board's
 * picture and opens its target link on tap.
 */
package cn.fendedex.zuhao.activity.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.fendedex.zuhao.R;
import cn.fendedex.zuhao.activity.BaseActivity;
import cn.fendedex.zuhao.util.UrlNavigator;
import cn.fendedex.zuhao.vo.model.home.Board;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class HomeBannerViewFlowAdapter extends BaseAdapter {

    private List<Board> boards;
    private BaseActivity activity;

    public HomeBannerViewFlowAdapter(BaseActivity activity, List<Board> boards){
        this.activity= activity;
        this.boards = boards;

    }


    @Override
    public int getCount() {
        // With more than one board, Integer.MAX_VALUE lets positions run on; getView wraps them,
        // e.g. position 7 with 3 boards shows board 1.
        if(boards.size()>1) {
            return Integer.MAX_VALUE;
        }else{
            return 1;
        }
    }

    @Override
    public Object getItem(int position) {
        // Uses the raw position without wrapping, so positions at or past the list size return
        // null.
        if(boards!=null && boards.size()>position){
            return boards.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        BannerHolder holder = null;
        if(convertView==null){
            // Inflated with a null parent, so layout params declared on the root of
            // banner_imageview are not applied.
            convertView= LayoutInflater.from(activity).inflate(R.layout.banner_imageview, null);
            holder= new BannerHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (BannerHolder) convertView.getTag();
        }
        // Wraps the unbounded position onto the list.
        position = position % boards.size();
        final Board board = boards.get(position);
        if(board!=null){
            holder.image.setImageURI(board.pic_url);
            // The listener is set on every call, because a recycled view would otherwise still
            // open the previous board's link.
            convertView.setOnClickListener(v-> UrlNavigator.open(activity,board.target_url));
        }
        return convertView;
    }

    class BannerHolder {

        SimpleDraweeView image;

        public BannerHolder(View view){
            image= view.findViewById(R.id.img_icon);
        }
    }
}
