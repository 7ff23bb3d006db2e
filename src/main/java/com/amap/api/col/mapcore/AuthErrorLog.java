/*
 * Writes auth-related notices to the Android log under the tag authErrLog, framing each message
 * between 80-character '=' rules; logBoxed wraps long text into '|'-bordered rows of the same
 * width.
 */
package com.amap.api.col.mapcore;

import android.content.Context;
import android.util.Log;

public final class AuthErrorLog {

	public static String separatorLine = null;

	static {
		StringBuilder sb = new StringBuilder(80);
		for (int i = 0; i < 80; i++) {
			sb.append("=");
		}
		separatorLine = sb.toString();
	}

	public static void logKeyInfo(Context context, String errorMsg) {
		Log.i("authErrLog", separatorLine);
		if (context != null) {
			// The key row is printed only when a Context is available to look the key up.
			logBoxed("key:" + AppInfo.getKey(context));
		}
		
		Log.i("authErrLog", errorMsg);
		Log.i("authErrLog", separatorLine);
	}
	
	public static void logVersionMismatch() {
		Log.i("authErrLog", separatorLine);
		Log.i("authErrLog", "当前使用的自定义地图样式文件和目前版本不匹配，请到官网(lbs.amap.com)更新新版样式文件");
		Log.i("authErrLog", separatorLine);
	}
	
	public static void logBoxed(String content) {
		// 78 content columns plus two '|' borders match the 80-character separator.
		final int innerWidth = 78;
		while(content.length() >= innerWidth) {
			Log.i("authErrLog", "|" + content.substring(0, innerWidth) + "|");
			content = content.substring(innerWidth);
		}
		
		// Example: 100 characters print one full 78-character row, then the last 22 padded with 56
		// spaces; text of exactly 78 characters is followed by an all-blank row.
		int remainedLength = content.length();
		StringBuilder sb = new StringBuilder("|");
		sb.append(content);
		for(int i = 0 ; i < innerWidth - remainedLength; i++) {
			sb.append(" ");
		}
		sb.append("|");
		
		Log.i("authErrLog", sb.toString());
	}

	public static void logMessage(String errorMsg) {
		Log.i("authErrLog", separatorLine);
		Log.i("authErrLog", errorMsg);
		Log.i("authErrLog", separatorLine);
	}

}
