// Stand-in for the channel SDK's payment callback.
package com.snowfish.cn.ganga.helper;

public interface SFOnlinePayResultListener {
	void onSuccess(String customParam);

	void onFailed(String customParam);

	void onOderNo(String oderNo);
}
