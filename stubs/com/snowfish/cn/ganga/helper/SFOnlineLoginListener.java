// Stand-in for the channel SDK's login callback.
package com.snowfish.cn.ganga.helper;

public interface SFOnlineLoginListener {
	void onLoginSuccess(SFOnlineUser user, Object customParams);

	void onLoginFailed(String desc, Object customParams);

	void onLogout(Object customParams);
}
