// Stand-in for the channel SDK's utilities: its channel id and the id of the user who logged in.
package com.snowfish.cn.ganga.base;

import android.app.Activity;

public class IUtils {

	public static final String CHANNEL_ID = "stub-channel";
	// set by SFOnlineHelper's login and logout
	public static long userId;

	public static String getChannelId(Activity activity) {
		return CHANNEL_ID;
	}

	public static long getUserId() {
		return userId;
	}
}
