/*
 * Tests the update check that runs when MainActivity starts, with the server offering version
 * 3.2.0: the app asks, downloads the APK into the storage dir and offers to install it. The
 * network type set on Robolectric's ConnectivityManager picks the path. On mobile data the user is
 * asked first; on Wi-Fi the download starts without asking. The last test serves edited data with
 * force_update true to check that the ask cannot be put off.
 */
package cn.fendedex.zuhao.service;

import static cn.fendedex.zuhao.ShopServerRule.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import cn.fendedex.base.util.hash.HashUtils;
import cn.fendedex.base.util.storage.StorageDirs;
import cn.fendedex.zuhao.ShopServerRule;
import cn.fendedex.zuhao.activity.MainActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import server.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class AppUpdaterTest {

    @Rule
    public ShopServerRule server = new ShopServerRule();

    /**
     * The file the server sends for the download URL, compared byte for byte with what the app
     * saved.
     */
    private static final File APK = new File(ShopServer.DIR, "zuhao-3.2.0.apk");

    /**
     * Makes a connected network of the given ConnectivityManager type the active one, so the
     * updater sees mobile data or Wi-Fi.
     */
    private static void network(int type) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true,
                NetworkInfo.State.CONNECTED));
    }

    /** Waits for the shown dialog whose title starts so. */
    private static AlertDialog dialog(String title) throws InterruptedException {
        // A one-element array lets the lambda hand its match out; if several dialogs match, the
        // last one in the shown list wins.
        AlertDialog[] found = new AlertDialog[1];
        waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                // isShowing skips dialogs already dismissed, which stay in ShadowDialog's list.
                if (d instanceof AlertDialog && d.isShowing() && String.valueOf(shadowOf((AlertDialog) d).getTitle()).startsWith(title)) {
                    found[0] = (AlertDialog) d;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Drains the main looper so any work the click posted runs before the next check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static File downloaded() {
        // The saved APK is named by the hash of its download URL plus .apk, which is how a later
        // start can find it on disk.
        return new File(StorageDirs.getStorageDir(), HashUtils.hash("http://127.0.0.1:18080/download/zuhao-3.2.0.apk".getBytes()) + ".apk");
    }

    @Test
    public void withoutWifiAsksThenDownloadsAndOffersInstall() throws Exception {
        network(ConnectivityManager.TYPE_MOBILE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog ask = dialog("发现新版本 3.2.0");
        assertEquals("修复已知问题，优化租号体验", shadowOf(ask).getMessage().toString());
        // On mobile data the ask has a negative button; the forced case below hides it.
        assertNotNull(ask.getButton(DialogInterface.BUTTON_NEGATIVE));
        click(ask, DialogInterface.BUTTON_POSITIVE);

        // Confirming the downloaded dialog starts a view intent with the APK MIME type, checked
        // below.
        click(dialog("新版本 3.2.0已下载"), DialogInterface.BUTTON_POSITIVE);
        assertArrayEquals(Files.readAllBytes(APK.toPath()), Files.readAllBytes(downloaded().toPath()));
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void onWifiDownloadsAtOnceAndOffersADownloadedApk() throws Exception {
        network(ConnectivityManager.TYPE_WIFI);
        Robolectric.buildActivity(MainActivity.class).setup();
        dialog("新版本已下载");
        assertTrue(downloaded().isFile());

        server.stop(); // the next start finds the APK on disk: no download, the offer at once
        server.before();
        // Clears the first start's dialogs so dialog() matches only the new one.
        ShadowDialog.reset();
        // The saved file is overwritten with other bytes; finding them unchanged after the start
        // shows nothing was downloaded again.
        Files.write(downloaded().toPath(), "already here".getBytes(StandardCharsets.UTF_8));
        Robolectric.buildActivity(MainActivity.class).setup();
        dialog("新版本 3.2.0已下载");
        assertEquals("already here", new String(Files.readAllBytes(downloaded().toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void forcedUpdateCannotBePutOff() throws Exception {
        // The rule's server is stopped so a second server can take ShopServer.PORT with the edited
        // data.
        server.stop();
        File forced = File.createTempFile("shop-data", ".json");
        String data = new String(Files.readAllBytes(new File(ShopServer.DIR, "shop-data.json").toPath()), StandardCharsets.UTF_8);
        // Only the force_update flag differs in this temp copy of the shop data.
        Files.write(forced.toPath(), data.replace("\"force_update\": false", "\"force_update\": true").getBytes(StandardCharsets.UTF_8));
        ShopServer forcing = ShopServer.start(ShopServer.PORT, forced);
        try {
            network(ConnectivityManager.TYPE_WIFI);
            Robolectric.buildActivity(MainActivity.class).setup();
            AlertDialog ask = dialog("发现新版本 3.2.0");
            // A forced ask cannot be cancelled and does not show its negative button.
            assertFalse(shadowOf(ask).isCancelable());
            assertFalse(ask.getButton(DialogInterface.BUTTON_NEGATIVE).isShown());
        } finally {
            forcing.stop();
        }
    }
}
