package cn.fendedex.base.util.storage;

import android.content.Context;

import java.io.File;

import cn.fendedex.base.BaseContext;

public class StorageDirs {

    /**
     * The app's own folder on external storage, or in internal storage when there is none.
     */
    public static String getStorageDir() {
        Context context = BaseContext.getContext();
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
