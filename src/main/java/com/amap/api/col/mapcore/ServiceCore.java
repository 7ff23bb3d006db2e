/*
 * Backs a bound Android service. The constructor builds a ServiceConfig, onCreate fills in device
 * details and starts it, onBind applies intent extras and returns a Messenger over the config's
 * handler, and onDestroy posts message 11 to that handler. Failures in onCreate and onDestroy are
 * reported, not thrown.
 */
package com.amap.api.col.mapcore;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Messenger;
import android.text.TextUtils;

public final class ServiceCore {
	
	public Context context = null;
	public ServiceConfig config = null;
	public Messenger messenger = null;

	public ServiceCore(Context context) {
		// The application context is kept so the core does not hold on to the caller's Activity or
		// Service context.
		this.context = context.getApplicationContext();
		this.config = new ServiceConfig(this.context);
	}

	public final IBinder onBind(Intent intent) {
		ServiceConfig serviceConfig = this.config;
		String stringExtra = intent.getStringExtra("a");
		if (!TextUtils.isEmpty(stringExtra)) {
			ExtraStore.save(serviceConfig.context, stringExtra);
		}
		// Extra b is stored and forwarded even when absent, so a missing value becomes null.
		AppInfo.setClientInfo(serviceConfig.clientInfo = intent.getStringExtra("b"));
		String optionExtra = intent.getStringExtra("d");
		if (!TextUtils.isEmpty(optionExtra)) {
			ServiceOptions.apply(optionExtra);
		}
		if ("true".equals(intent.getStringExtra("as"))) {
			Handler handler = this.config.handler;
			if (handler != null) {
				handler.sendEmptyMessageDelayed(9, 100L);
			}
		}
		this.messenger = new Messenger(this.config.handler);
		return this.messenger.getBinder();
	}

	public final void onCreate() {
		try {
			ServiceConfig.init();
			config.osVersion = DeviceInfo2.getOsVersion();
			config.deviceModel = DeviceInfo2.getDeviceModel();
			config.start();
		} catch (Throwable e) {
			ErrorReporter.report(e, "ApsServiceCore", "onCreate");
		}
	}

	public final void onDestroy() {
		try {
			if (this.config != null) {
				this.config.handler.sendEmptyMessage(11);
			}
		} catch (Throwable e) {
			ErrorReporter.report(e, "ApsServiceCore", "onDestroy");
		}
	}
}
