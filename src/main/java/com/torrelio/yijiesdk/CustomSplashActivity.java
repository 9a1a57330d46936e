/*
 * Splash screen drawn on a plain red background that, once the splash stops, opens
 * CustomMainActivity and closes itself.
 */
package com.torrelio.yijiesdk;

import android.content.Intent;
import android.graphics.Color;
import android.widget.Toast;

import com.snowfish.cn.ganga.helper.SFOnlineSplashActivity;

public class CustomSplashActivity extends SFOnlineSplashActivity {

	
	@Override
	public int getBackgroundColor() {
		// 纯色背景
		return Color.RED;
	}
	
	@Override
	public void onSplashStop() {

		Toast.makeText(this, "Splash ----- ", Toast.LENGTH_LONG).show();		
        Intent it = new Intent(this, CustomMainActivity.class);
        this.startActivity(it);
        // Finishing keeps the splash off the back stack, so Back from the game does not return
        // here.
        this.finish();
	}

}
