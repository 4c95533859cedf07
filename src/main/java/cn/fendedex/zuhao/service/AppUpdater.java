/*
 * Checks for app updates and routes the result to an AppUpdateHandler. A request named
 * "app.update" is serialized with Gson and passed through RequestEncoder.encode, and the returned
 * string is read as JSON. When need_update is true, each content entry of type "app" leads to a
 * dialog, an already-downloaded notice or a background download, with the boolean flags choosing
 * among them. Any parsing or handler failure is only logged.
 */
package cn.fendedex.zuhao.service;

import cn.fendedex.base.BaseContext;
import cn.fendedex.base.http.base.BaseParam;
import cn.fendedex.base.http.base.RequestParam;
import cn.fendedex.base.http.base.net.NetworkUtils;
import cn.fendedex.base.http.base.net.RequestEncoder;
import cn.fendedex.base.util.hash.HashUtils;
import cn.fendedex.base.util.storage.StorageDirs;
import cn.fendedex.base.util.log.Logger;
import cn.fendedex.zuhao.common.AppUpdateHandler;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppUpdater {

    public static void checkUpdate(final AppUpdateHandler handler, boolean showTip, boolean showForceUpdate, boolean showNormalUpdate) {
        // Without a network it returns silently, with no toast even when showTip is set.
        if(!NetworkUtils.isNetworkAvailable(BaseContext.getContext())) {
            return;
        }
        // serializeNulls keeps null fields of the parameter object in the JSON instead of dropping
        // them.
        Gson gson = new GsonBuilder().serializeNulls().create();
        try {
            RequestParam param = new RequestParam("app.update", new BaseParam());

            String paramJson = gson.toJson(param);
            String retJson = RequestEncoder.encode(paramJson);

            JSONObject jsonObj = new JSONObject(retJson);
            JSONObject data = jsonObj.getJSONObject("data");
            if (data.optBoolean("need_update")) {
                JSONArray contentArray = data.getJSONArray("content");
                for (int i = 0; i < contentArray.length(); i++) {
                    JSONObject obj = contentArray.getJSONObject(i);
                    // getString, getInt and getBoolean throw on a missing key, which jumps to the
                    // catch and skips all remaining entries.
                    String id_type = obj.getString("type");
                    String downloadUrl = obj.getString("download_url");
                    obj.getInt("vesion_code");
                    String versionName = obj.getString("vesion_name");
                    boolean force_update = obj.getBoolean("force_update");
                    if (id_type.equals("app")) {
                        // Both names derive from a hash of the trimmed URL; the temp name adds
                        // _downloading before .apk.
                        String targetFile = StorageDirs.getStorageDir() + "/" + HashUtils.hash(downloadUrl.trim().getBytes()) + ".apk";
                        String tempFile = StorageDirs.getStorageDir() + "/" + HashUtils.hash(downloadUrl.trim().getBytes()) + "_downloading" + ".apk";
                        if (force_update) {
                            String updateDesc = obj.getString("update_desc");
                            boolean needAlert = obj.getBoolean("need_alert");
                            // The dialog shows when showForceUpdate is set or the server asks for
                            // an alert; with both false nothing is shown.
                            if(showForceUpdate) {
                                handler.showUpdateDialog(force_update, versionName, updateDesc, downloadUrl);
                            } else if(needAlert) {
                                handler.showUpdateDialog(force_update, versionName, updateDesc, downloadUrl);
                            }
                        } else {
                            // Only the final name is checked, while downloadApk receives the
                            // _downloading name.
                            if (new File(targetFile).exists()) {
                                handler.onApkDownloaded(versionName, targetFile);
                            } else {
                                // Auto-download needs both Wi-Fi and showNormalUpdate; otherwise
                                // it falls back to the same dialog rule as a forced update.
                                if (NetworkUtils.isWifi(BaseContext.getContext()) && showNormalUpdate) {
                                    handler.downloadApk(downloadUrl.trim(), tempFile);
                                } else {
                                    String updateDesc = obj.getString("update_desc");
                                    boolean needAlert = obj.getBoolean("need_alert");
                                    if(showForceUpdate) {
                                        handler.showUpdateDialog(force_update, versionName, updateDesc, downloadUrl);
                                    } else if(needAlert) {
                                        handler.showUpdateDialog(force_update, versionName, updateDesc, downloadUrl);
                                    }
                                }
                            }
                        }
                    } else {
                        // Entries of any other type count as up to date and give one toast each
                        // when showTip is set.
                        if(showTip){
                            BaseContext.showToast("程序已经是最新了");
                        }
                    }
                }
            }
            else if(showTip){
                BaseContext.showToast("程序已经是最新了");
            }

        } catch (Exception e) {
            // Errors end the whole check after logging; the user sees nothing.
            Logger.error("AppUpdateServcie", "updateApp", "查询App更新信息出现异常", e);
        }
    }
}
