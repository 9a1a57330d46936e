/*
 * Bridges a Unity game to the SFOnlineHelper SDK: Unity code calls these public methods, each
 * forwarding to SFOnlineHelper or IUtils with the Unity activity, and SDK callbacks go back
 * through CallUnity as UnitySendMessage calls to the YiJieAgencyGo game object. The activity is
 * found once by reflection and cached, so every forwarding method needs Unity to have set its
 * current activity. Results reach Unity as OnCreateResult, OnLoginResult, OnLogoutResult,
 * OnPayResult and OnPayOderNo. login registers the login listener before starting the SDK login.
 */
package com.torrelio.yijiesdk;

import android.app.Activity;
import android.widget.Toast;

import com.snowfish.cn.ganga.base.IUtils;
import com.snowfish.cn.ganga.helper.SFOnlineExitListener;
import com.snowfish.cn.ganga.helper.SFOnlineHelper;
import com.snowfish.cn.ganga.helper.SFOnlineInitListener;
import com.snowfish.cn.ganga.helper.SFOnlineLoginListener;
import com.snowfish.cn.ganga.helper.SFOnlinePayResultListener;
import com.snowfish.cn.ganga.helper.SFOnlineUser;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class YiJieUnity {

	/**
	 * Cached once found; while Unity has not set it, this stays null and the lookup is retried on
	 * the next call.
	 */
	private Activity _unityActivity;
	/**
	 * Receiver of every message sent from this class; it must match the game object's name in the
	 * Unity scene.
	 */
	private String kYiJieAgentGoName = "YiJieAgencyGo";

	public Activity getActivity() {
		if (_unityActivity == null) {
			try {
				Class<?> classtype = Class
						.forName("com.unity3d.player.UnityPlayer");
				// Read through reflection; any lookup failure is swallowed, leaving the cache null
				// so the caller gets null.
				_unityActivity = (Activity) classtype.getDeclaredField(
						"currentActivity").get(classtype);
			} catch (ClassNotFoundException e) {
			} catch (IllegalAccessException e) {
			} catch (NoSuchFieldException e) {
			}
		}
		return _unityActivity;
	}

	boolean CallUnity(String gameObjectName, String functionName,
			String resultString) {
		try {
			Class<?> classtype = Class
					.forName("com.unity3d.player.UnityPlayer");
			Method method = classtype
					.getMethod("UnitySendMessage", String.class, String.class,
							String.class);
			// The class is passed as the receiver for the static UnitySendMessage; true means the
			// message was handed over, false follows any reflection failure, which is also shown
			// as a toast.
			method.invoke(classtype, gameObjectName, functionName, resultString);
			return true;
		} catch (ClassNotFoundException e) {
			Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG)
					.show();
		} catch (NoSuchMethodException e) {
			Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG)
					.show();
		} catch (IllegalAccessException e) {
			Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG)
					.show();
		} catch (InvocationTargetException e) {
			Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG)
					.show();
		}
		return false;
	}

	public void CallUnityOnCreateResult(String result, String message) {
		// Result and message are joined with a pipe, e.g. success and ok become success|ok, for
		// the Unity side to split.
		CallUnity(kYiJieAgentGoName, "OnCreateResult", result + "|" + message);
	}
	public void onCreate() {
		SFOnlineHelper.onCreate(getActivity(), new SFOnlineInitListener() {

			@Override
			public void onResponse(String result, String message) {
				if (result.equalsIgnoreCase("success")) {
					// 初始化完毕，此处填写自己的代码。
				} else if (result.equalsIgnoreCase("fail")) {
					// 初始化失败，此处填写自己的代码
				} else {
					// 未知错误，此处填写自己的代码
				}
				
				// Every result, unknown ones included, is forwarded, so the empty branches above
				// filter nothing.
				CallUnityOnCreateResult(result,message);
			}

		});
	}

	public void onStop() {
		SFOnlineHelper.onStop(getActivity());
	}

	public void onDestroy() {
		SFOnlineHelper.onDestroy(getActivity());
	}

	public void onResume() {
		SFOnlineHelper.onResume(getActivity());
	}

	public void onPause() {
		SFOnlineHelper.onPause(getActivity());
	}

	public void onRestart() {
		SFOnlineHelper.onRestart(getActivity());
	}

	
	public void login() {
		// The listener is registered before each login so its callbacks reach Unity.
		setLoginListener();
		SFOnlineHelper.login(getActivity(), "Login");
	}
	
	public void logout() {
		SFOnlineHelper.logout(getActivity(), "LoginOut");
	}
	
	public void CallUnityOnLoginResult(String result) {
		CallUnity(kYiJieAgentGoName, "OnLoginResult", result);
	}
	
	public void CallUnityOnLogoutResult(String result) {
		CallUnity(kYiJieAgentGoName, "OnLogoutResult", result);
	}

	/**
	 * 登录安全验证
	 * 
	 * @param user
	 */
	public void LoginCheck(SFOnlineUser user) {
		String productCode = user.getProductCode(); // 产品码
		String channelId = user.getChannelId(); // 子渠道码
		String channelUserId = user.getChannelUserId(); // 通行证ID
		String sessionId = user.getToken(); // 登录状态的唯一标识

		// Passes only when all four user fields are non-empty; the check is local and contacts no
		// server.
		if (!productCode.isEmpty() && !channelId.isEmpty()
				&& !channelUserId.isEmpty() && !sessionId.isEmpty()) {
			// 校验通过
			CallUnityOnLoginResult("success");
		} else {
			// 校验失败
			CallUnityOnLoginResult("fail");
		}
	}

	void setLoginListener() {

		SFOnlineHelper.setLoginListener(getActivity(),
				new SFOnlineLoginListener() {

					@Override
					public void onLoginSuccess(SFOnlineUser sfOnlineUser,
							Object customParams) {
						LoginCheck(sfOnlineUser);
					}

					@Override
					public void onLoginFailed(String desc, Object customParams) {
						CallUnityOnLoginResult("fail");
					}

					@Override
					public void onLogout(Object customParams) {
						// Logout carries no data, so Unity receives an empty string.
						CallUnityOnLogoutResult("");
					}

				});

	}

	// 上传角色数据。
	public void setRoleData(String roleId, String roleName, String roleLevel,
			String zoneId, String zoneName) {
		SFOnlineHelper.setRoleData(getActivity(), roleId, roleName, roleLevel,
				zoneId, zoneName);
	}

	// 退出游戏。
	public void exit() {
		SFOnlineHelper.exit(getActivity(), new SFOnlineExitListener() {

			@Override
			public void onSDKExit(boolean isContinue) {
				// The game activity is finished only when the SDK says exit should continue; false
				// keeps the game running.
				if (isContinue) {
					getActivity().finish();
				}
			}

			@Override
			public void onNoExiterProvide() {
				// With no SDK exit dialog, the activity is finished at once.
				getActivity().finish();
			}
		});
	}
	
	public void CallUnityOnPayResult(String result, String message) {
		CallUnity(kYiJieAgentGoName, "OnPayResult", result + "|" + message);
	}
	
	public void CallUnityOnPayOderNo(String oderNo) {
		CallUnity(kYiJieAgentGoName, "OnPayOderNo", oderNo);
	}
	
	// 游戏开发商处理支付的地方。
	public void pay(int price, String desc, int count, String customParam, String notifyUrl) {
		SFOnlineHelper.pay(getActivity(), price, desc, count, customParam, notifyUrl,
				 new SFOnlinePayResultListener() {

						@Override
						public void onSuccess(String customParam) {
							// 支付成功
							CallUnityOnPayResult("success", customParam);
						}

						@Override
						public void onFailed(String customParam) {
							// 支付失败
							CallUnityOnPayResult("fail", customParam);
						}

						@Override
						public void onOderNo(String oderNo) {
							CallUnityOnPayOderNo(oderNo);
						}
					});
	}
	
	// 设置游戏的自定义数据。
	public void setData(String key, String value) {
		SFOnlineHelper.setData(getActivity(), key, value);
	}
	
	// 返回当前并发管理版本的渠道代号。
	public String getChannelId() {
		return IUtils.getChannelId(getActivity());
	}
	
	// 返回用户的ID
	public long getUserId() {
		return IUtils.getUserId();
	}
	
}
