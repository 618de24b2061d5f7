/*
 * Backs the parent's address list: each row shows a numbered address and a checkbox that is ticked
 * when its isdefault flag equals "1". getView stores the row index and the address text as tags on
 * the row's check area, then attaches AddressItemClickListener and AddressItemLongClickListener.
 * Those listeners read the tags and call back into this adapter's activity, list and mode. A long
 * press leads to showOptionsDialog, whose edit and delete choices are handled by
 * AddressOptionsListener.
 */
package com.lorvador.bemyteacher.adapter;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lorvador.bemyteacher.activity.mycenter.ActivityAddressList;
import com.lorvador.bemyteacher.bean.infobean.ParentsPersonalAddressInfoBean;
import com.hzganggangparents.R;

import java.util.List;

/**
 * 家长端个人中心，地址列表界面的Adapter。
 * 
 */
public class AddressListAdapter extends BaseAdapter {

	final private String defaultFlag = "1";

	final private String notDefaultFlag = "0";

	ActivityAddressList activity;
	List<ParentsPersonalAddressInfoBean> addresses;

	// mode不为空时，点击地址即选中该地址并返回
	String mode = "";

	@Override
	public Object getItem(int i) {

		return getAddress(i);
	}

	public AddressListAdapter(ActivityAddressList activity,
			List<ParentsPersonalAddressInfoBean> objectAddress, String mode) {
		this.activity = activity;
		this.addresses = objectAddress;
		this.mode = mode;
	}

	private AddressViewHolder holder = null;

	@Override
	public int getCount() {
		return addresses.size();
	}

	public ParentsPersonalAddressInfoBean getAddress(int i) {

		return addresses.get(i);
	}

	private long animStartTime = 0;

	@Override
	public long getItemId(int index) {

		// Every row reports id 0; the listeners identify rows by the position tag instead.
		return 0;
	}

	@Override
	public View getView(int index, View convertView, ViewGroup arg2) {

		if (convertView == null) {
			holder = new AddressViewHolder();
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.item_address_item, null);
			holder.divider = convertView.findViewById(R.id.item_dottline);
			holder.indexLabel = (TextView) convertView
					.findViewById(R.id.item_address_index);
			holder.addressText = (TextView) convertView
					.findViewById(R.id.item_address);
			holder.checkBox = (CheckBox) convertView
					.findViewById(R.id.address_checkbox);
			holder.checkLayout = convertView.findViewById(R.id.check_layout);
			convertView.setTag(holder);
			// The time is reset only when row 0 is newly inflated, which starts the 1-second
			// window; recycled views never animate.
			if (index == 0) {
				animStartTime = System.currentTimeMillis();
			}
			// 列表首次显示的1秒内，每项依次延迟滑入
			if (1000L > System.currentTimeMillis()
					- animStartTime) {
				Animation animation = AnimationUtils.loadAnimation(activity,
						R.anim.slide_right_in);
				// Each row waits 200 ms per index, e.g. index 3 starts its slide after 600 ms.
				animation
						.setStartOffset(index
								* 200);
				convertView.startAnimation(animation);
			}
		} else {
			holder = (AddressViewHolder) convertView.getTag();
		}

		ParentsPersonalAddressInfoBean address = getAddress(index);
		// Numbering starts at 1, so index 0 shows "地址1：".
		holder.indexLabel.setText("地址"
				+ (index + 1) + "：");
		holder.addressText.setText(address.getAddress());
		if (defaultFlag.equals(address.getIsdefault()))
			holder.checkBox.setChecked(true);
		else
			holder.checkBox.setChecked(false);
		// AddressItemClickListener and AddressItemLongClickListener read these two tags: the index
		// under action_settings and the text under activity_imageview.
		holder.checkLayout.setTag(R.id.action_settings, index);
		holder.checkLayout.setTag(R.id.activity_imageview, address.getAddress());
		holder.checkLayout.setOnClickListener(new AddressItemClickListener(this));
		holder.checkLayout.setOnLongClickListener(new AddressItemLongClickListener(this));
		// Only the last row hides its dotted divider; because views are recycled, the else branch
		// must show it again on the other rows.
		if (index == addresses.size() - 1)
			holder.divider.setVisibility(View.GONE);
		else
			holder.divider.setVisibility(View.VISIBLE);
		return convertView;
	}

	public void showOptionsDialog(Integer position) {

		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		// The item order must match AddressOptionsListener, where index 0 edits and index 1
		// deletes.
		builder.setItems(new String[] { "编辑", "删除" }, new AddressOptionsListener(this,
				position));
		builder.show();
	}

	private class AddressViewHolder {
		TextView indexLabel;
		TextView addressText;
		CheckBox checkBox;
		View checkLayout;
		View divider;
	}
}
