// Stand-in for the channel SDK: one test account, no channel exit screen, and billing that answers unpaid.
package com.snowfish.cn.ganga.helper;

import android.app.Activity;
import android.util.Log;

import com.snowfish.cn.ganga.base.IUtils;

import java.util.Arrays;
import java.util.UUID;

public class SFOnlineHelper {

	// only a test sets this: billing then answers paid
	public static boolean paid;
	public static SFOnlineLoginListener loginListener;
	private static int orders;

	private static void log(String call, Object... values) {
		Log.i("SFOnlineHelper", call + " " + Arrays.toString(values));
	}

	public static void onCreate(Activity activity, SFOnlineInitListener listener) {
		log("onCreate", activity);
		listener.onResponse("success", "init done");
	}

	public static void onStop(Activity activity) {
		log("onStop", activity);
	}

	public static void onDestroy(Activity activity) {
		log("onDestroy", activity);
	}

	public static void onResume(Activity activity) {
		log("onResume", activity);
	}

	public static void onPause(Activity activity) {
		log("onPause", activity);
	}

	public static void onRestart(Activity activity) {
		log("onRestart", activity);
	}

	public static void setLoginListener(Activity activity, SFOnlineLoginListener listener) {
		loginListener = listener;
	}

	public static void login(Activity activity, Object customParams) {
		log("login", activity, customParams);
		SFOnlineUser user = new SFOnlineUser("product", IUtils.CHANNEL_ID, "10001", UUID.randomUUID().toString());
		IUtils.userId = Long.parseLong(user.getChannelUserId());
		loginListener.onLoginSuccess(user, customParams);
	}

	public static void logout(Activity activity, Object customParams) {
		log("logout", activity, customParams);
		IUtils.userId = 0;
		loginListener.onLogout(customParams);
	}

	public static void setRoleData(Activity activity, String roleId, String roleName, String roleLevel,
			String zoneId, String zoneName) {
		log("setRoleData", activity, roleId, roleName, roleLevel, zoneId, zoneName);
	}

	public static void setData(Activity activity, String key, String value) {
		log("setData", activity, key, value);
	}

	public static void pay(Activity activity, int price, String desc, int count, String customParam,
			String notifyUrl, SFOnlinePayResultListener listener) {
		log("pay", activity, price, desc, count, customParam, notifyUrl);
		listener.onOderNo("order-" + ++orders);
		if (paid) {
			listener.onSuccess(customParam);
		} else {
			listener.onFailed(customParam);
		}
	}

	public static void exit(Activity activity, SFOnlineExitListener listener) {
		log("exit", activity);
		listener.onNoExiterProvide();
	}
}
