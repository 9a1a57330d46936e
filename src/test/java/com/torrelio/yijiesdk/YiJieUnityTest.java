/*
 * Tests YiJieUnity by reading back what reaches the stubs. Before each test, the app runs from the
 * launcher through the splash to the Unity activity. The test then calls YiJieUnity and compares,
 * in order, the log lines written by SFOnlineHelper (tag SFOnlineHelper) and by
 * UnityPlayer.UnitySendMessage (tag Unity). Static stub state such as SFOnlineHelper.paid is set
 * and restored inside the test that needs it.
 */
package com.torrelio.yijiesdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;

import com.snowfish.cn.ganga.base.IUtils;
import com.snowfish.cn.ganga.helper.SFOnlineHelper;
import com.snowfish.cn.ganga.helper.SFOnlineUser;
import com.unity3d.player.UnityPlayer;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class YiJieUnityTest {

	/**
	 * Every message to Unity starts with the game object name and a dot, as UnityPlayer logs them:
	 * object.method(arg).
	 */
	private static final String GO = "YiJieAgencyGo.";
	private Activity unity;
	private final YiJieUnity yiJie = new YiJieUnity();

	/**
	 * Only the message text is kept, in the order logged, so whole call sequences can be compared.
	 */
	private static List<String> log(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).toList();
	}

	@Before
	public void startApp() throws Exception {
		// Makes UnityPlayer.currentActivity the Unity activity before any YiJieUnity call. The
		// lifecycle and data tests expect that activity in the SDK log.
		unity = AppStart.unityActivity();
	}

	@Test
	public void launcherShowsRedSplashThenStartsMain() throws Exception {
		// The launcher runs a second time here, after the run already made by startApp.
		Activity splash = AppStart.launcher();
		ViewGroup content = splash.findViewById(android.R.id.content);
		// Child 0 of the content frame is the view the splash set, coloured by the subclass's
		// getBackgroundColor.
		assertEquals(Color.RED, ((ColorDrawable) content.getChildAt(0).getBackground()).getColor());
		AppStart.splashOut(splash);
		assertEquals("Splash ----- ", ShadowToast.getTextOfLatestToast());
		assertEquals(CustomMainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void mainRunsUnityPlayer() {
		// The latest toast is the main activity's, because startApp's path ends there.
		assertEquals("Main ----- ", ShadowToast.getTextOfLatestToast());
		assertSame(unity, UnityPlayer.currentActivity);
	}

	@Test
	public void initAnswerReachesUnity() {
		yiJie.onCreate();
		// The stub answers init at once, so the result and message arrive joined by "|".
		assertEquals(List.of(GO + "OnCreateResult(success|init done)"), log("Unity"));
	}

	@Test
	public void lifecycleReachesSdkWithUnityActivity() {
		yiJie.onPause();
		yiJie.onResume();
		yiJie.onStop();
		yiJie.onRestart();
		yiJie.onDestroy();
		// SFOnlineHelper logs its arguments with Arrays.toString, so one activity appears as "
		// [activity]".
		String a = " [" + unity + "]";
		assertEquals(List.of("onPause" + a, "onResume" + a, "onStop" + a, "onRestart" + a, "onDestroy" + a),
				log("SFOnlineHelper"));
	}

	@Test
	public void loginReachesUnity() {
		yiJie.login();
		// Calls the stored listener directly. This success callback has an empty token and null
		// params, and the test expects it to reach Unity as fail.
		SFOnlineHelper.loginListener.onLoginSuccess(new SFOnlineUser("p", "c", "u", ""), null);
		assertEquals(List.of(GO + "OnLoginResult(success)", GO + "OnLoginResult(fail)"), log("Unity"));
	}

	@Test
	public void logoutReachesUnity() {
		yiJie.login();
		yiJie.logout();
		// Index 0 holds the OnLoginResult(success) from login.
		assertEquals(GO + "OnLogoutResult()", log("Unity").get(1));
	}

	@Test
	public void roleAndGameDataReachSdk() {
		yiJie.setRoleData("r1", "Hero", "12", "z1", "Zone");
		yiJie.setData("gold", "300");
		assertEquals(List.of("setRoleData [" + unity + ", r1, Hero, 12, z1, Zone]", "setData [" + unity + ", gold, 300]"),
				log("SFOnlineHelper"));
	}

	@Test
	public void payGivesOrderThenFailUnlessPaid() {
		// This call runs with paid false, so it logs an order and then fail. The call under paid
		// true logs a second order and then success, which puts the results at indices 1 and 3.
		yiJie.pay(600, "gems", 1, "cp", "url");
		SFOnlineHelper.paid = true;
		try {
			yiJie.pay(600, "gems", 1, "cp", "url");
		} finally {
			// Restored even if pay throws, so later tests get unpaid answers.
			SFOnlineHelper.paid = false;
		}
		List<String> got = log("Unity");
		// The order counter is static and never reset, so the number depends on earlier pay calls
		// and only its form is checked.
		assertTrue(got.get(0).matches("YiJieAgencyGo\\.OnPayOderNo\\(order-\\d+\\)"));
		assertEquals(GO + "OnPayResult(fail|cp)", got.get(1));
		assertEquals(GO + "OnPayResult(success|cp)", got.get(3));
	}

	@Test
	public void channelAndUserComeFromSdk() {
		yiJie.login();
		assertEquals(IUtils.CHANNEL_ID, yiJie.getChannelId());
		// The stub's login stores the user id parsed from "10001".
		assertEquals(10001, yiJie.getUserId());
	}

	@Test
	public void exitWithoutChannelScreenFinishesUnity() {
		// The stub's exit answers onNoExiterProvide, so YiJieUnity must finish the Unity activity
		// itself.
		yiJie.exit();
		assertTrue(unity.isFinishing());
	}
}
