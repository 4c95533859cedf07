/*
 * A request parameter that carries only the user id.
 */
package cn.fendedex.zuhao.vo.param;

import cn.fendedex.base.http.base.BaseParam;

public class UidParam extends BaseParam {
    public int uid;

    public void setUid(int uid) {
        this.uid = uid;
    }
}
