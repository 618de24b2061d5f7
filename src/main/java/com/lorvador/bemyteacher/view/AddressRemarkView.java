/*
 * Shows one address row, inflated from item_address_item, for the address list screen that creates
 * it. bindAddress fills the row text. A tap on the row layout goes to one of two listeners that
 * the caller picks: AddressSubmitListener, or AddressCheckListener with the row's position.
 */
package com.lorvador.bemyteacher.view;

import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvador.bemyteacher.activity.mycenter.ActivityAddressList;
import com.lorvador.bemyteacher.bean.infobean.ParentsPersonalAddressInfoBean;
import com.hzganggangparents.R;

public class AddressRemarkView extends LinearLayout {
	TextView addressText;
	CheckBox checkBox;
	String remark = "";
	ActivityAddressList addressListActivity;
	private LinearLayout itemLayout;
	
	public AddressRemarkView(ActivityAddressList addressListActivity) {
		super(addressListActivity);
		LayoutInflater.from(addressListActivity).inflate(
				R.layout.item_address_item, this);
		this.addressListActivity = addressListActivity;

		findViews();
	}

	private void findViews() {
		checkBox = (CheckBox) findViewById(R.id.address_checkbox);
		addressText = (TextView) findViewById(R.id.item_address);
		itemLayout = (LinearLayout) findViewById(R.id.address_item_layout);
	}

	/**
	 * A null bean leaves the previous text in place, and a null or empty address shows as an empty
	 * string.
	 */
	public void bindAddress(ParentsPersonalAddressInfoBean addressInfoBean) {
		if (addressInfoBean != null) {
			addressText.setText(orEmpty(addressInfoBean.getAddress()));
		}
	}
	public void setClickListener(){
		itemLayout.setOnClickListener(new AddressSubmitListener(this));
	}
	/**
	 * Both setters attach to the same row layout, so whichever of the two is called last replaces
	 * the other's listener.
	 */
	public void setClickListenerAt(int position){
		itemLayout.setOnClickListener(new AddressCheckListener(this, position));
	}
	private String defaultIfEmpty(String result, String defaultValue) {
		return result == null || "".equals(result) ? defaultValue : result;
	}

	private String orEmpty(String result) {
		return defaultIfEmpty(result, "");
	}
}
