/*
 * Adds a new address, or edits an existing one when a ParentsPersonalAddressInfoBean arrives in
 * the "oua_id" extra. On submit, the trimmed text must map to an address code; then a loading
 * dialog shows and AddressLocator geocodes the text. The LocationInfoWrapper reply sends either an
 * add or an update request with the coordinates. The LongDataHolder or LongValueData reply then
 * copies the change into the parent's shared address list, makes that entry the default and clears
 * the flag on the rest, and closes the screen.
 */
package com.lorvador.bemyteacher.activity.mycenter;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.lorvador.bemyteacher.activity.BaseActivity;
import com.lorvador.bemyteacher.bean.infobean.ParentsPersonalAddressInfoBean;
import com.lorvador.bemyteacher.bean.location.LocationInfoBean;
import com.lorvador.bemyteacher.common.geo.AddressLocator;
import com.lorvador.bemyteacher.common.jdbc.AddressCodeUtil;
import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.lorvador.bemyteacher.event.LongDataHolder;
import com.lorvador.bemyteacher.event.LongValueData;
import com.lorvador.bemyteacher.location.LocationInfoWrapper;
import com.hzganggangparents.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加新地址
 *
 */
public class PActivityAddNewAddress extends BaseActivity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_address);
		addressCodeUtil = new AddressCodeUtil(context);
		addressLocator = new AddressLocator();
		// A null extra means add mode; otherwise the bean is the address being edited, and its id
		// goes with the update request.
		editingAddress =  (ParentsPersonalAddressInfoBean)getIntent().getSerializableExtra("oua_id");
		// Shown once an address code is found, and dismissed by either server reply.
		loadingDialog= dataCenter.createLoadingDialog(this, "提交中");
		titleView = (TextView) findViewById(R.id.address_title_toptext);
		addressEdit = (EditText) findViewById(R.id.address_edittext);
		saveView = (TextView) findViewById(R.id.address_save);
		if(editingAddress != null){
			fillEditAddress();
		}else{
			bindSaveListener();
		}
		
	}
	
	private void bindSaveListener() {
		saveView.setOnClickListener(new AddressSaveClickListener(this));
	}
   
	private void fillEditAddress() {
		titleView.setText("修改地址");
		saveView.setText("更新");
		addressEdit.setText(CommonUtils.nullToEmpty(editingAddress.getAddress()));
		saveView.setOnClickListener(new AddressActionClickListener(this));
	}
	
	private  AddressCodeUtil addressCodeUtil;
	private  AddressLocator addressLocator;
	private  String addressCode;
	/**
	 * If getDcodeFromAddress finds no code in the text, a toast shows and nothing is sent. A found
	 * code is kept for the request and for the local update.
	 */
	private  void resolveCityCode(String fullAddress){
		addressCode = addressCodeUtil.getDcodeFromAddress(fullAddress);
		if(addressCode==null){
			dataCenter.showToast(this, "请输入正确的省市区信息");
		}else{
			loadingDialog.show();
			addressLocator.locate(null, fullAddress);
		}
	}
	/**
	 * Same steps as resolveCityCode, used for edit mode; only the toast text differs.
	 */
	private void resolveAddressCode(String fullAddress){
		addressCode = addressCodeUtil.getDcodeFromAddress(fullAddress);
		if(addressCode==null){
			dataCenter.showToast(this, "请输入正确的地址格式");
		}else{
			loadingDialog.show();
			addressLocator.locate(null,fullAddress);
		}
	}
	
	private TextView titleView;
	private EditText addressEdit;
	private String addressText;

	private TextView saveView;
	/**
	 * Every add or update request marks the address as the default.
	 */
	private String isDefault = "1";
	private ParentsPersonalAddressInfoBean editingAddress;
	private Dialog loadingDialog;
	final void submitNewAddress(){
		addressText = addressEdit.getText().toString().trim();
		// The text is trimmed first, so input made only of spaces counts as empty.
		if("".equals(addressText)){
			dataCenter.showToast(this, getResources().getString(R.string.toast_please_inputadderss));
		}else {
			resolveCityCode(addressText);
		}
	}
	
	final void submitEditAddress(){
		addressText = addressEdit.getText().toString().trim();
		if("".equals(addressText)){
			dataCenter.showToast(this, getResources().getString(R.string.toast_please_inputadderss));
		}else {
			resolveAddressCode(addressText);
		}
	}
	
	public void onEventMainThread(LocationInfoWrapper event){
		// A null editingAddress means add mode, otherwise edit mode. Without a location the
		// coordinates stay 0.0 and the typed text is sent; with one, the geocoded address and its
		// lon and lat are sent.
		if(editingAddress==null){
			Double lon = 0.0;
			Double lat = 0.0;
			LocationInfoBean locationInfoBean  = event.getLocationInfo();
			if(locationInfoBean != null){
				lon = locationInfoBean.getLon();
				lat= locationInfoBean.getLat();
			}
			if(dataSession!=null){
				dataSession.requestAddNewAddress(locationInfoBean != null ? locationInfoBean.getAddress() : addressText, lon, lat, addressCode, isDefault);
			}
		}else{
			// Edit mode sends the geocoded location too, with the id of the edited address.
			Double lon2 = 0.0;
			Double lat2 = 0.0;
			LocationInfoBean dataCenterLocationInfo = event.getLocationInfo();
			if(dataCenterLocationInfo != null){
				lon2 = dataCenterLocationInfo.getLon();
				lat2 = dataCenterLocationInfo.getLat();
			}
			if(dataSession != null){
				dataSession.requestUpdateCommonAddress(editingAddress.getOua_id(), dataCenterLocationInfo != null ? dataCenterLocationInfo.getAddress() : addressText, lon2.doubleValue(), lat2.doubleValue(), addressCode, isDefault);
			}
		}
	}
	private Long ouaId;
	public void onEventMainThread(LongDataHolder event){
		loadingDialog.dismiss();
		// Any reply other than type 200 shows an error and leaves the screen open.
		if(event == null || (event!=null && 200 != event.getType())){
			showErrorDialog();
			return;
		}
		// The id from getLongValue becomes the local id of the new address.
		ouaId = event.getLongValue();
		appendLocalAddress();
		dataCenter.showToast(this, getResources().getString(R.string.toast_please_successadderss));
		finish();
	}

	public void onEventMainThread(LongValueData event){
		loadingDialog.dismiss();
		if(event == null || (event!=null && 200 != event.getType())){
			showErrorDialog();
			return;
		}
		updateLocalAddress();
		dataCenter.showToast(this, getResources().getString(R.string.toast_please_successadderss2));
		finish();
	}
	
	/**
	 * Stores the typed text, not the geocoded address, under the returned id. Every existing entry
	 * loses its default flag, so the new entry is the only default. A missing list is created
	 * first.
	 */
	private void appendLocalAddress() {
		ParentsPersonalAddressInfoBean address = new ParentsPersonalAddressInfoBean();
		address.setAddress(addressText);
		address.setIsdefault("1");
		address.setOua_id(ouaId);
		if(dataCenter.getParentInfo().getAddress_infobeans()==null){
			dataCenter.getParentInfo().setAddress_infobeans(new ArrayList<ParentsPersonalAddressInfoBean>());
		}
		List<ParentsPersonalAddressInfoBean> addresses = dataCenter.getParentInfo().getAddress_infobeans();
		for(ParentsPersonalAddressInfoBean singleAddress : addresses){
			singleAddress.setIsdefault("0");
		}
		addresses.add(address);
	}
	
	/**
	 * Clears the default flag on every entry, then updates the first entry whose id matches the
	 * edited one. If no entry matches, none is left as the default.
	 */
	private void updateLocalAddress(){
		List<ParentsPersonalAddressInfoBean> addresses = dataCenter.getParentInfo().getAddress_infobeans();
		
		for(ParentsPersonalAddressInfoBean singleAddress : addresses){
			singleAddress.setIsdefault("0");
		}
		for(int i = 0;i<addresses.size();i++){
			if(addresses.get(i).getOua_id().equals(editingAddress.getOua_id())){
				addresses.get(i).setAddress(addressText);
				addresses.get(i).setIsdefault("1");
				addresses.get(i).setAddresscode(addressCode);
				break;
			}
		}
	}
}
