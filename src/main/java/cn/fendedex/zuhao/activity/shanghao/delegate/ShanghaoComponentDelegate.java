package cn.fendedex.zuhao.activity.shanghao.delegate;

import com.fendedex.virtual.client.core.VirtualCore;

/**
 * The virtual engine's component callbacks for a cloned game. The engine runs no virtual process
 * here, so nothing calls it.
 */
public class ShanghaoComponentDelegate implements VirtualCore.ComponentDelegate {
}
