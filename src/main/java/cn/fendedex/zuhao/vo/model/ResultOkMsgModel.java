package cn.fendedex.zuhao.vo.model;

import cn.fendedex.base.http.base.BaseModel;

/**
 * An answer that says whether the action was done, and why not.
 */
public class ResultOkMsgModel extends BaseModel {
    public boolean ok;
    public String msg;

    public boolean isOk() {
        return ok;
    }
}
