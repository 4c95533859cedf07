/*
 * Base for every home-screen holder: HomeAdapter creates subclasses and calls bind with the row's
 * AdapterItem, and construction logs the concrete class name.
 */
package cn.fendedex.zuhao.activity.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

public abstract class MyRecyclerViewHolder extends RecyclerView.ViewHolder {

    public MyRecyclerViewHolder(View view){
        super(view);
        Log.d(getClass().getSimpleName(),"new");

    }

    public abstract void bind(AdapterItem item);
}
