/*
 * Contact form: the user enters a name, phone and message, saveInform submits them through the
 * data session, and the PlainPayload callback reports the outcome; telkf opens the dialer.
 */
package com.lorvador.bemyteacher.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.lorvador.bemyteacher.event.PlainPayload;
import com.hzganggangparents.R;

public class ActivityGiveMe extends BaseActivity {	
	
	private EditText   nameEdit  = null;
	private EditText   phoneEdit = null;
	private EditText   contentEdit = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_give_me);
		this.initViews();
	}

	private void initViews(){
		this.nameEdit    = (EditText)this.findViewById(R.id.giveme_name);
		this.phoneEdit   = (EditText)this.findViewById(R.id.giveme_phone);
		this.contentEdit = (EditText)this.findViewById(R.id.giveme_edit);
	}
	
	public void telkf(View view){
		// ACTION_DIAL only opens the dialer with the number filled in; it places no call and needs
		// no call permission.
		startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:400-000-0000")));
	}
	
	public void saveInform(View view){
		String name    = nameEdit.getText().toString().trim();
		String phone   = phoneEdit.getText().toString().trim();
		String content = contentEdit.getText().toString().trim();
		
		// All three trimmed fields must be non-empty; otherwise a toast asks for them and nothing
		// is sent.
		if("".equals(name) || "".equals(phone) || "".equals(content))
			this.dataCenter.showToast(this.context,"请您完善所需信息！");
		else
			this.dataSession.requestSubmitDemand(name, phone, content);			
	}
	
	
	public void onEventMainThread(PlainPayload payload) {
		// 200 confirms and closes the screen; any other type shows a failure dialog and keeps the
		// entered text.
		if (payload.getType() == 200) {
			this.dataCenter.showToast(this.context,"提交成功");
			this.finish();
		}else{
			this.showMessageDialog("提交失败!");
		}
		
	}

	
}
