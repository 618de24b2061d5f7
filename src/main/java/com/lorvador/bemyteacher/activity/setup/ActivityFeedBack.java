/*
 * Collects feedback text and sends it through dataSession.requestFeedback. The outcome is reported
 * when a FeedbackHolder arrives on the main thread. Type 200 shows the success dialog, whose
 * submit button is wired to FeedBackFinishListener; any other type shows the failure dialog. Empty
 * input is never sent, and a toast asks for content instead. Pause and resume are forwarded to
 * StatService.
 */
package com.lorvador.bemyteacher.activity.setup;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.lorvador.bemyteacher.activity.BaseActivity;
import com.lorvador.bemyteacher.event.FeedbackHolder;
import com.hzganggangparents.R;

public class ActivityFeedBack extends BaseActivity{

	private EditText feedbackEdit;
	private String feedbackText;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);
		feedbackEdit = (EditText) findViewById(R.id.feedback_edit);
		
	}

	public void feedbacksubmit(View v){
		// The text is trimmed first, so input of only spaces counts as empty and is refused with
		// the toast.
		feedbackText = feedbackEdit.getText().toString().trim();
		if (!"".equals(feedbackText) && feedbackText != null) {
			dataSession.requestFeedback(feedbackText);
		}else{
			Toast.makeText(ActivityFeedBack.this, "请先添加内容", Toast.LENGTH_SHORT).show();
		}
		
	}
	
	public void onEventMainThread(FeedbackHolder holder ) {
		
		// A null holder is ignored and no dialog appears.
		if( null != holder ) {
			
			if( 200 == holder.getType() ) {
				showResultDialog( 1 );
				
			} else {
				showResultDialog( 2 );
			}
		}
	}
	
	/**
	 * sign 1 selects the success dialog and sign 2 the failure dialog; any other value shows
	 * nothing.
	 */
	private void showResultDialog( int sign ) {
		
		switch ( sign ) {
		
	        case 1:
	        	// Only the success dialog gets a submit listener, and it is built with this
	        	// activity; the failure dialog keeps the default button behaviour.
	        	showDialog( "非常感谢您的建议，相信在您的支持下我们的产品会越做越好。", "好的" )
		    		.setSubmitListener(new FeedBackFinishListener(this));
	        	break;
	        case 2:
	   
	        	showDialog( "由于未知原因，您的建议上传失败了!", "好的" );
		
		        break;
	        default:
	        	break;
		}
	}

	private void showAlertDialog(String msg, final int isFinish) {

		AlertDialog.Builder builder = new AlertDialog.Builder(ActivityFeedBack.this);

		builder.setTitle("提示：");
		builder.setMessage(msg);
	
		builder.setPositiveButton("确定", new FeedBackDialogListener(this,isFinish));
		builder.create().show();
	}
	@Override
	protected void onPause() {
	    super.onPause();
	    StatService.onPause( this );
	}
	@Override
	protected void onResume() {
	    super.onResume();
	    StatService.onResume( this );
	}
}
