/*
 * Unity player activity that shows a long toast, then hands creation to the Unity player's own
 * onCreate.
 */
package com.torrelio.yijiesdk;

import android.os.Bundle;
import android.widget.Toast;

import com.unity3d.player.UnityPlayerActivity;

public class CustomMainActivity extends UnityPlayerActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Toast.makeText(this, "Main ----- ", Toast.LENGTH_LONG).show();
		super.onCreate(savedInstanceState);
	}

}
