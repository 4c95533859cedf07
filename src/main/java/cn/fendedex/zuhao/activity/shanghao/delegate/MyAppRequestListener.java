package cn.fendedex.zuhao.activity.shanghao.delegate;

import android.content.Context;

import com.fendedex.virtual.client.core.VirtualCore;

/**
 * The virtual engine's app requests. The engine runs no server process here, so nothing calls it.
 */
public class MyAppRequestListener implements VirtualCore.AppRequestListener {

    public MyAppRequestListener(Context context) {
    }
}
