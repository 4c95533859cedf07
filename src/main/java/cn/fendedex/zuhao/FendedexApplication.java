/*
 * Application class that prepares each process. attachBaseContext installs MultiDex, opens a
 * shared multi-process preferences file and starts the VirtualCore engine. onCreate then registers
 * the singleton and initializes VirtualCore with per-process callbacks. Only when the current
 * process name can be found does it also start push, Fresco, Tencent statistics and Umeng. The
 * static getInstance and getPreferences rely on onCreate having set the instance.
 */
package cn.fendedex.zuhao;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.support.multidex.MultiDex;

import cn.fendedex.base.BaseContext;
import cn.fendedex.jpush.PushManager;
import cn.fendedex.zuhao.activity.shanghao.delegate.MyAppRequestListener;
import cn.fendedex.zuhao.activity.shanghao.delegate.ShanghaoComponentDelegate;
import cn.fendedex.zuhao.service.JPushMsgProcessor;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.fendedex.virtual.client.core.VirtualCore;
import com.fendedex.virtual.client.stub.VASettings;
import com.tencent.stat.StatConfig;
import com.tencent.stat.StatService;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import java.util.List;

import org.litepal.LitePalApplication;

public class FendedexApplication extends LitePalApplication {

	private static FendedexApplication	instance;
	
	public static FendedexApplication getInstance() {
		return instance;
	}
	
	/**
	 * 独立偏好设置文件，主要存储一些分身共享的数据
	 */
	private SharedPreferences preferences;
	/**
	 * Throws NullPointerException if called before onCreate assigns instance, even though the
	 * preferences field itself is set earlier in attachBaseContext.
	 */
	public static SharedPreferences getPreferences() {
		return getInstance().preferences;
	}

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		// Installed right after the base context is attached, so classes from secondary dex files
		// can load before anything else runs.
		MultiDex.install(this);
		//keep preferences open in anywhere
		preferences = base.getSharedPreferences("fendedex_multi", Context.MODE_MULTI_PROCESS);
		// Both settings are assigned before startup so they are in place when the engine starts.
		VASettings.ENABLE_IO_REDIRECT = true;
		VASettings.ENABLE_INNER_SHORTCUT = false;
		// Any startup failure, including Errors, is printed and swallowed so the application still
		// finishes creating.
		try {
			VirtualCore.get().startup(base);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		BaseContext.init(getApplicationContext());

		// Runs in every process before the process-name check, so virtual and server processes get
		// their delegates even when the later setup is skipped.
		initVirtualCore(); //分身初始化

		// 无法获取当前进程名时不再继续初始化
		String processName = findProcessName(android.os.Process.myPid());
		if(processName == null || processName.equals("")) return;

		PushManager.init(this, BuildConfig.debug, new JPushMsgProcessor());
		Fresco.initialize(this);
		initStatistics();
		initUmeng();
	}

	private void initVirtualCore() {
		final VirtualCore virtualCore = VirtualCore.get();
		// The initializer picks a callback by process type. Virtual processes get the component
		// delegate, while the server process gets the request listener and makes one outside
		// package visible.
		virtualCore.initialize(new VirtualCore.VirtualInitializer() {

			@Override
			public void onMainProcess() {
				super.onMainProcess();
			}

			@Override
			public void onVirtualProcess() {
				virtualCore.setComponentDelegate(new ShanghaoComponentDelegate());
			}

			@Override
			public void onServerProcess() {
				virtualCore.setAppRequestListener(new MyAppRequestListener(FendedexApplication.this));
				virtualCore.addVisibleOutsidePackage("com.tencent.mobileqq");
			}
		});
	}


	private void initStatistics() {
		// 初始化腾讯统计信息
		StatService.setContext(this);
		StatConfig.initNativeCrashReport(this, null);
	}

	private void initUmeng() {
		// 初始化Umeng统计信息
		UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null);
		UMConfigure.setLogEnabled(false);

		/****************************Umeng微信配置***********************************/

		PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
		PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
	}

	private String findProcessName(int pid) {
		ActivityManager activityManager =(ActivityManager)getSystemService(ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
		PackageManager pm = getPackageManager();
		for (ActivityManager.RunningAppProcessInfo process : processes) {
			// A match only counts when getApplicationInfo accepts the process name as a package
			// name; otherwise the exception is swallowed and the search continues, ending in null.
			try {
				if(process.pid==pid) {
					ApplicationInfo aInfo = pm.getApplicationInfo(process.processName, PackageManager.GET_META_DATA);
					pm.getApplicationLabel(aInfo);
					return process.processName;
				}
			} catch(Exception ex) {
			}
		}
		return null;
	}
}
