/*
 * Shows the registration layout; back(View) closes it, release(View) does nothing, and onKeyDown
 * swallows the hardware back key.
 */
package com.lorvador.bemyteacher.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.hzganggangparents.R;

/**
 * 注册
 */
public class ActivityNewRegister extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_register);
		
		
	}
	
	/**
	 * 返回
	 */
	public void back(View view){
		finish();
	}
	
	public void release(View view){
		
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 屏蔽返回键
		if(keyCode==KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0){
			// Only the first press is consumed. Auto-repeat events, whose repeat count is above
			// zero, fall through to the default handling.
			return true;
		}
		return super.onKeyDown(keyCode,event);
	}
	
	
}
