/*
 * Background loop that, while the forget-password activity's codeSent flag stays true, posts a
 * fixed message code to its handler and lowers countdown by one roughly once a second.
 */
package com.lorvador.bemyteacher.activity;

// 倒计时线程
class CountdownRunner implements Runnable {

	final ActivityForgetPwd.GetVerifyClickListener owner;

	CountdownRunner(ActivityForgetPwd.GetVerifyClickListener owner){
		this.owner = owner;
	}
	
	@Override
	public void run() {
		while (owner.activity.codeSent) {        		 
    		 owner.activity.handler.sendEmptyMessage(4659);   
    		 owner.activity.countdown--;
	         try {  
	              Thread.sleep(1000);  
	         } catch (InterruptedException e) {  
	              e.printStackTrace();  
	         }  
		}   		
	}

}
