/*
 * Request parameters holding a single login key, on top of BaseParam.
 */
package cn.fendedex.zuhao.vo.param.other;

import cn.fendedex.base.http.base.BaseParam;

public class ShanghaoParam extends BaseParam {
    public String login_key;
}
