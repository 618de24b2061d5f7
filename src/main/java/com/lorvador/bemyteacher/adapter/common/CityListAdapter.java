/*
 * Backs a city list whose first two rows are fixed: row 0 shows the located city under a header,
 * and row 1 is a header-only row for the open-city section. Every later row maps to the city at
 * index position − 2. Section lookup uses the first character of each city's sort letters, so a
 * letter header appears only on the first city of each letter group. Both setters replace their
 * state and refresh the list.
 */
package com.lorvador.bemyteacher.adapter.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.lorvador.bemyteacher.bean.location.PinYinBean;
import com.hzganggangparents.R;

import java.util.List;

public class CityListAdapter extends BaseAdapter implements SectionIndexer {
	private Context context;
	// 数据
	private List<PinYinBean> cities = null;
	private PinYinBean currentCity = null;
	
	
	static final class CityItemHolder{
		TextView catalogView;
		TextView titleView;
	}

	public CityListAdapter(Context context, PinYinBean currentCity, List<PinYinBean> cities) {
		this.context = context;
		this.currentCity = currentCity;
		this.cities = cities;
	}
	
	public void setCities(List<PinYinBean> cities){
		this.cities = cities;
		this.notifyDataSetChanged();
	}
	
	public void setCurrentCity(PinYinBean currentCity){
		this.currentCity = currentCity;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// Two extra rows come before the cities, so an empty city list still yields 2 rows.
		return this.cities.size()+2;
	}

	@Override
	public Object getItem(int position) {
		// Row 1 has no bean and returns null; rows from 2 onward map to cities index position − 2.
		return position == 0?this.currentCity:(1==position?null:this.cities.get(position-2));
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CityItemHolder holder = null;
		
		//设置为对象类型后须赋值类型
		PinYinBean bean = (PinYinBean) getItem(position);
		if (convertView == null) {
			holder = new CityItemHolder();
			convertView = LayoutInflater.from(this.context).inflate(R.layout.item_open_city, null);
			holder.titleView = (TextView) convertView.findViewById(R.id.title);
			holder.catalogView = (TextView) convertView.findViewById(R.id.catalog);
			convertView.setTag(holder);
		}else{
			holder = (CityItemHolder) convertView.getTag();
		}
		
		// Title visibility is reset on each bind because a recycled view may come from row 1,
		// where the title was hidden.
		holder.titleView.setVisibility(View.VISIBLE);
		// 根据position获取分类的首字母的Char ascii值
		if(position == 0){
			holder.catalogView.setVisibility(View.VISIBLE);
			holder.catalogView.setText("当前定位城市");
			// Requires currentCity to be non-null whenever the list is shown.
			holder.titleView.setText(this.currentCity.getName());		
		}else if(1 == position){
			holder.catalogView.setVisibility(View.VISIBLE);
			holder.catalogView.setText("开放城市");
			holder.titleView.setVisibility(View.GONE);
		}else{
			// 如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现
			if((position-2) == getPositionForSection(getSectionForPosition(position-2))){
				holder.catalogView.setVisibility(View.VISIBLE);
				holder.catalogView.setText(bean.getSortLetters());
			}else{
				holder.catalogView.setVisibility(View.GONE);
			}
			
			holder.titleView.setText(this.cities.get(position-2).getName());
			
		}

		return convertView;
	}

	@Override
	public Object[] getSections() {
		return null;
	}

	/**
	 * 根据ListView的当前位置获取分类的首字母的Char ascii值
	 */
	public int getSectionForPosition(int position) {
		// Takes a cities index, not a list row, and returns the raw first character as an int;
		// getView subtracts 2 before calling it.
		return cities.get(position).getSortLetters().charAt(0);
	}

	/**
	 * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
	 */
	public int getPositionForSection(int section) {
		// Linear scan that returns the first index whose upper-cased leading character equals
		// section, or −1 when none does.
		for (int i = 0; i < cities.size(); i++) {
			String sortStr = cities.get(i).getSortLetters();
			char firstChar = sortStr.toUpperCase().charAt(0);
			if (firstChar == section) {
				return i;
			}
		}

		return -1;
	}

	/**
	 * 提取英文的首字母，非英文字母用#代替。
	 */
	private String normalizeSection(String paramString)
	{
		// Returns the upper-cased first non-blank character if it is A–Z, otherwise "#". An empty
		// or all-blank string makes substring throw.
		String str = paramString.trim().substring(0, 1).toUpperCase();
		return str.matches("[A-Z]") ? str : "#";
	}


}
