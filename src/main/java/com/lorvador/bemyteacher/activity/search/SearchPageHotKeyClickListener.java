/*
 * Pairs one hot-keyword bean with a click handler. A click opens ActivitySearchTeacherCouse and
 * passes the bean's keyword as the "keys" extra.
 */
package com.lorvador.bemyteacher.activity.search;

import android.view.View;

import com.lorvador.bemyteacher.bean.infobean.PSearchTeacherHotKeyInfoBean;

class SearchPageHotKeyClickListener implements View.OnClickListener {
	
	
	final ActivitySearchPage page;
	
	final PSearchTeacherHotKeyInfoBean bean;
	
	SearchPageHotKeyClickListener( ActivitySearchPage page , PSearchTeacherHotKeyInfoBean bean ) {
		
		this.page = page;
		this.bean = bean;
	}

	@Override
	public void onClick(View v) {
		
		// The page's shared intent is reused, so each click overwrites its target class and "keys"
		// extra instead of building a new Intent.
		page.intent.setClass( page, ActivitySearchTeacherCouse.class );
		page.intent.putExtra( "keys" , bean.getKeyword() );
		page.startActivity( page.intent );
	}
}
