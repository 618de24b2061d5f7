/*
 * Shows a two-wheel province and city picker in a popup and reports the chosen pair. Construction
 * builds the view and fills two index-aligned arrays from the address lookup: province names, and
 * the city names of each province. When the province wheel moves, the change listener swaps the
 * city wheel's list. The submit listener reads both wheels against those arrays, while
 * setSelection moves the wheels to given names from code. The listeners read the package-private
 * fields directly, so the arrays must stay aligned with the province wheel.
 */
package com.lorvador.bemyteacher.view.popupwindow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lorvador.bemyteacher.common.jdbc.AddressCodeUtil;
import com.lorvador.bemyteacher.database.AddressCodeSerializableBean;
import com.lorvador.bemyteacher.view.wheel.OnWheelChangedListener;
import com.lorvador.bemyteacher.view.wheel.WheelVerticalView;
import com.lorvador.bemyteacher.view.wheel.adapter.ArrayWheelAdapter;
import com.hzganggangparents.R;

import java.util.List;

public class AddressSelectPopupWindow extends SelectPopupWindow {
	private TextView                  submitButton;
	private TextView                  cancelButton;
	WheelVerticalView               provinceWheel;
	WheelVerticalView               cityWheel;
	/**
	 * cityNames[i] holds the cities of provinceNames[i]. A province with no cities gets a
	 * one-entry list holding its address.
	 */
	String[]                          provinceNames;
	String[][]                        cityNames;
	private View                      contentView;
	private AddressCodeUtil           addressCodeUtil;
	/**
	 * Field initializers run after the superclass constructor but before this constructor's body,
	 * so the listener already exists when applyDefaults attaches it.
	 */
	private OnWheelChangedListener provinceChangeListener = new AddressWheelChangeListener(this);
	public interface OnAddressSelectListener {
		void onAddressSelected(String province, String city);
	}
	OnAddressSelectListener selectListener = null;
    Context context;
	public AddressSelectPopupWindow(Context context, AttributeSet attrs) {
		super(context, attrs);
        this.context = context;
		applyDefaults();
	}
	public AddressSelectPopupWindow(Context context) {
		super(context);
        this.context = context;
		applyDefaults();
	}
	private void applyDefaults() {
		contentView =  LayoutInflater.from(context).inflate(R.layout.popup_window_select_address, null); // popupWindow的视图
		// initViews also creates addressCodeUtil, so it must run before the province lookup below.
		initViews();
		this.setContentView(contentView);
		 List<AddressCodeSerializableBean> list = addressCodeUtil.getProvinces();
		provinceNames = new String[list.size()] ;
		cityNames = new String[list.size()][] ;
		for (int i = 0; i < provinceNames.length; i++) {
			provinceNames[i] = list.get(i).getArea();
			List<AddressCodeSerializableBean> cityList = addressCodeUtil.getCitiesOf(list.get(i));
			if(cityList == null || cityList.size()==0 ){
				// This fallback means no row is empty, so city index 0 is valid for every
				// province.
				cityNames[i] = new String[]{list.get(i).getAddress()};
				continue;
			};
			cityNames[i] = new String[cityList.size()];
			for (int j = 0; j < cityNames[i].length; j++) {
				cityNames[i][j] = cityList.get(j).getArea();
			}
		}
		provinceWheel.setViewAdapter( new ArrayWheelAdapter(context, provinceNames) );
		provinceWheel.setCyclic( false );
		// The city wheel starts on the first province's cities, which needs at least one province
		// from the lookup.
		cityWheel.setViewAdapter( new ArrayWheelAdapter(context, cityNames[0]) );
		cityWheel.setCyclic( false );
		// The listener is attached before the wheels are set to item 0, so any later province move
		// refreshes the city list.
		provinceWheel.addChangingListener(provinceChangeListener);
		provinceWheel.setCurrentItem(0);
		cityWheel.setCurrentItem(0);
        cancelButton.setOnClickListener(new AddressDismissListener(this));
		submitButton.setOnClickListener(new AddressSubmitListener(this));
	}
	private void initViews() {
		submitButton = (TextView) contentView.findViewById(R.id.select_submit);
		cancelButton = (TextView) contentView.findViewById(R.id.select_cancel);
		provinceWheel = (WheelVerticalView) contentView.findViewById(R.id.select_address_wheel);
		cityWheel = (WheelVerticalView) contentView.findViewById(R.id.select_address_wheel2);
		addressCodeUtil = new AddressCodeUtil(context);
	}
	/**
	 * Matches names exactly with equals. The listener is notified only when both names are found;
	 * a province match alone moves just the province wheel.
	 */
	public void setSelection(String province, String city){
		for(int province_index = 0;province_index<provinceNames.length;province_index++){
				if(provinceNames[province_index].equals(province)){
					provinceWheel.setCurrentItem( province_index);
					for(int city_index = 0 ; city_index<cityNames[province_index].length;city_index++){
						if(cityNames[province_index][city_index].equals(city)){
							cityWheel.setCurrentItem( city_index);
							if(selectListener != null) selectListener.onAddressSelected(province,city);
						}
					}
			}
		}
	}
	public void setSelectListener(OnAddressSelectListener lis){
		this.selectListener = lis;
	}
	
}
