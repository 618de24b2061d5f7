/*
 * Shows a mutable list of strings as dropdown rows, each with one text view. The mutators change
 * the list passed to the constructor in place and then notify observers so the attached view
 * redraws.
 */
package com.lorvador.bemyteacher.adapter.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hzganggangparents.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉项的适配器
 */
public class DropdownAdapter extends BaseAdapter {
	LayoutInflater inflater;
	/**
	 * Held by reference, so the caller's list changes along with every replaceAll or add.
	 */
	ArrayList<String> items;
	Context context;
	
	public DropdownAdapter(Context context, ArrayList<String> items) {
		this.context = context;
		this.items = items;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DropdownItemHolder holder = null;
		// Inflates and caches the text view only for new rows; recycled rows reuse the holder
		// stored as the view tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.myspinner_dropdown_items, null);
			holder = new DropdownItemHolder();
			holder.textView = (TextView) convertView.findViewById(R.id.text1);
			convertView.setTag(holder);
		}else{
			holder = (DropdownItemHolder) convertView.getTag();
		}
		
		String keyValuePair = this.items.get(position);
		holder.textView.setText(keyValuePair);
		
		return convertView;
	}
	
	/**
	 * 更新并刷新数据
	 */
	public void replaceAll(List<String> items){
		// Clears before copying, so passing this adapter's own list in would leave it empty.
		this.items.clear();
		this.items.addAll(items);
		this.notifyDataSetChanged();
	}
	
	public void add(String item){
		this.items.add(item);
		this.notifyDataSetChanged();
	}
	
	/**
	 * Appends in order and keeps duplicates.
	 */
	public void add(ArrayList<String> items){
		this.items.addAll(items);
		this.notifyDataSetChanged();
	}

	public class DropdownItemHolder {
		TextView textView;
	}
}
