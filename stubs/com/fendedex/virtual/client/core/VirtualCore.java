/*
 * Stand-in for the virtual engine (app cloning), which no registry serves: a plain stand-in. It
 * runs no virtual or server process, so initialize() reports the main process only and the
 * delegates it is handed are kept, never called.
 */
package com.fendedex.virtual.client.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class VirtualCore {

    private static final VirtualCore instance = new VirtualCore();

    private ComponentDelegate componentDelegate;
    private AppRequestListener appRequestListener;
    private final List<String> visibleOutsidePackages = new ArrayList<>();

    public static VirtualCore get() {
        return instance;
    }

    public void startup(Context context) {
    }

    public void initialize(VirtualInitializer initializer) {
        initializer.onMainProcess();
    }

    public void setComponentDelegate(ComponentDelegate delegate) {
        componentDelegate = delegate;
    }

    public void setAppRequestListener(AppRequestListener listener) {
        appRequestListener = listener;
    }

    public void addVisibleOutsidePackage(String packageName) {
        visibleOutsidePackages.add(packageName);
    }

    /** Told which kind of process the app runs in. */
    public static abstract class VirtualInitializer {
        public void onMainProcess() {
        }

        public void onVirtualProcess() {
        }

        public void onServerProcess() {
        }
    }

    /** Gets the callbacks of the components of a cloned app. */
    public interface ComponentDelegate {
    }

    /** Gets the requests of a cloned app. */
    public interface AppRequestListener {
    }
}
