/*
 * Holder for the TYPE_BOTTOM_TEMP row: it keeps the inflated layout as it is, ignores the activity
 * and binds no data.
 */
package cn.fendedex.zuhao.activity.home.adapter;

import android.view.View;

import cn.fendedex.zuhao.activity.BaseActivity;

public class ViewHolderBottomTemp extends MyRecyclerViewHolder {


     public ViewHolderBottomTemp(View view, BaseActivity activity) {
          super(view);

     }

     @Override
     public void bind(AdapterItem item) {

     }

}
