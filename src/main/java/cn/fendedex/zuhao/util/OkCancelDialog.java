package cn.fendedex.zuhao.util;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Asks to confirm. Null texts take "确定" and "取消"; only OK calls the listener.
 */
public class OkCancelDialog extends AlertDialog {

    /** Told when the user confirms. */
    public interface OnOkListener {
        void onOk();
    }

    private OnOkListener onOkListener;

    public OkCancelDialog(Activity activity, String title, String message, String okText, String cancelText) {
        super(activity);
        setTitle(title);
        setMessage(message);
        setButton(BUTTON_POSITIVE, okText == null ? "确定" : okText, (dialog, which) -> {
            if (onOkListener != null) {
                onOkListener.onOk();
            }
        });
        setButton(BUTTON_NEGATIVE, cancelText == null ? "取消" : cancelText, (dialog, which) -> {
        });
    }

    public void setOnOkListener(OnOkListener listener) {
        onOkListener = listener;
    }
}
