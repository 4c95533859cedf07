package cn.fendedex.zuhao.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

/**
 * A message with one button; the button closes the dialog after its listener, which may be null.
 */
public class MyAlertDialog extends AlertDialog {

    public MyAlertDialog(Activity activity, String title, String message, String buttonText, View.OnClickListener listener) {
        super(activity);
        setTitle(title);
        setMessage(message);
        setButton(BUTTON_POSITIVE, buttonText, (dialog, which) -> {
            if (listener != null) {
                listener.onClick(getButton(which));
            }
        });
    }
}
