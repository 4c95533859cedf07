/*
 * Offers an app update in three steps. A dialog announces the version; a tap downloads the APK on
 * a background executor into the app's storage folder; a second dialog offers to install it
 * through FileProvider. Every dialog is posted to the main looper through the shared handler,
 * while the download runs off it. The version name stored by `showUpdateDialog` is read again when
 * the download ends, so calling `downloadApk` on its own shows no version.
 */
package cn.fendedex.zuhao.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import bolts.Task;

import cn.fendedex.base.BaseContext;
import cn.fendedex.base.util.hash.HashUtils;
import cn.fendedex.base.util.log.Logger;
import cn.fendedex.base.util.storage.StorageDirs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Shows what AppUpdater finds. It is built on the main thread and called from a background one,
 * so each call is handed to the main thread.
 */
public class AppUpdateHandler {

    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Written on the main thread in `showUpdateDialog` and read on the download thread once the
     * file is complete.
     */
    private String versionName;

    public AppUpdateHandler(Activity activity) {
        this.activity = activity;
    }

    /**
     * A forced update can't be put off: the dialog has no cancel button and stays until the
     * download starts.
     */
    public void showUpdateDialog(boolean force, String versionName, String updateDesc, String downloadUrl) {
        handler.post(() -> {
            this.versionName = versionName;
            // The name is the MD5 of the trimmed URL, so the same URL always maps to the same
            // file, for example "<dir>/<32 hex digits>_downloading.apk". The suffix marks a file
            // that is not complete yet.
            String tempFile = StorageDirs.getStorageDir() + "/" + HashUtils.hash(downloadUrl.trim().getBytes()) + "_downloading" + ".apk";
            AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                    .setTitle("发现新版本 " + versionName)
                    .setMessage(updateDesc)
                    .setCancelable(!force)
                    .setPositiveButton("立即更新", (d, w) -> downloadApk(downloadUrl.trim(), tempFile));
            if (!force) {
                builder.setNegativeButton("以后再说", null);
            }
            builder.show();
        });
    }

    /**
     * Downloads into tempFile, then renames it to the name without "_downloading" and offers it.
     */
    public void downloadApk(String url, String tempFile) {
        Task.BACKGROUND_EXECUTOR.execute(() -> {
            File temp = new File(tempFile);
            File target = new File(tempFile.replace("_downloading", ""));
            // Both streams are closed by the time the rename runs, so the renamed file holds every
            // written byte.
            try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
            } catch (Exception e) {
                Logger.error("AppUpdateHandler", "downloadApk", "下载新版本失败", e);
                // The partial file is deleted, so a failed download never reaches the final name.
                temp.delete();
                BaseContext.showToast("下载新版本失败");
                return;
            }
            // When the rename fails, nothing is offered and the complete download stays under its
            // temporary name.
            if (temp.renameTo(target)) {
                onApkDownloaded(versionName, target.getAbsolutePath());
            }
        });
    }

    public void onApkDownloaded(String versionName, String apkFile) {
        handler.post(() -> new AlertDialog.Builder(activity)
                .setTitle("新版本" + (versionName == null ? "" : " " + versionName) + "已下载")
                .setMessage("是否立即安装？")
                .setPositiveButton("安装", (d, w) -> install(apkFile))
                .setNegativeButton("以后再说", null)
                .show());
    }

    private void install(String apkFile) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // `getUriForFile` requires a provider registered under this authority whose paths cover
        // the storage folder.
        intent.setDataAndType(FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider",
                new File(apkFile)), "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI. NEW_TASK lets the installer
        // start even when this activity has already finished.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
