/*
 * Pairs a row type code with an untyped payload; getData's unchecked cast fails only where the
 * caller uses the result.
 */
package cn.fendedex.zuhao.activity.home.adapter;

public class AdapterItem {
    private int type;
    private Object data;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public <T> T getData() {
        return (T) data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
