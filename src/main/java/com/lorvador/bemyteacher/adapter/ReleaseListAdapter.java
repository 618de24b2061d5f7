/*
 * List adapter over PReleaseBean items shown in a SwipeListView, inflating tutor_list_release_item
 * rows and caching their child views in a ViewHolder. The constructor looks up the DataCener
 * singleton and, only when it is non-null, takes its comet manager as the data source. It also
 * prepares a TutorTypeUtils and the shared image cache. getView attaches the same click listener
 * to every row, and getItemId returns 0 for every position.
 */
package com.lorvador.bemyteacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvador.bemyteacher.bean.infobean.PReleaseBean;
import com.lorvador.bemyteacher.common.image.ImageCacheManager;
import com.lorvador.bemyteacher.common.util.TutorTypeUtils;
import com.lorvador.bemyteacher.datacenter.DataCener;
import com.lorvador.bemyteacher.datacenter.DataCenter;
import com.lorvador.bemyteacher.view.swiplistview.SwipeListView;
import com.hzganggangparents.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 老师发布信息列表的adapter
 *
 */
public class ReleaseListAdapter extends BaseAdapter {
	private Context context;
	private List<PReleaseBean> releases;
	private List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
	private SwipeListView listView;
	private TutorTypeUtils tutorTypeUtils;
	/**
	 * Singleton reference obtained in the constructor; may be null, in which case dataSource stays
	 * null as well.
	 */
	private DataCener dataCenter = null; // 存储网络数据的数据类
	/**
	 * Set from dataCenter.getCometManager() only when dataCenter is non-null, so any user of it
	 * must allow for null.
	 */
	private DataCenter dataSource = null;
	private ImageCacheManager imageCache = null; // 图片异步加载

	public ReleaseListAdapter(Context context, List<PReleaseBean> releases,
			SwipeListView listView) {
		this.context = context;
		this.releases = releases;
		dataCenter = DataCener.getInstance();
		// Guarding here keeps construction from failing when DataCener.getInstance() returns null.
		if (dataCenter != null) {
			dataSource = dataCenter.getCometManager();
		}
		this.listView = listView;
		tutorTypeUtils = new TutorTypeUtils(this.context);
		imageCache = ImageCacheManager.getInstance(this.context);
	}

	@Override
	public int getCount() {
		// The list passed to the constructor is held by reference, so its size is read live on
		// each call.
		return releases.size();

	}

	@Override
	public Object getItem(int position) {
		return getRelease(position);
	}

	public PReleaseBean getRelease(int position) {
		return releases.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Prints each requested position to standard output every time a row is requested.
		System.out.println("position: " + position);
		// With no recycled row, a new row is inflated and its child views are looked up once.
		// Recycled rows take their holder back from the tag set below.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.tutor_list_release_item, null);

			holder = new ViewHolder();
			holder.smallHead = (ImageView) convertView
					.findViewById(R.id.release_list_small_head);
			holder.title = (TextView) convertView
					.findViewById(R.id.release_list_title);
			holder.time = (TextView) convertView
					.findViewById(R.id.release_list_time);
			holder.subject = (TextView) convertView
					.findViewById(R.id.release_list_subject);
			holder.charge = (TextView) convertView
					.findViewById(R.id.release_list_charge);
			holder.joinNum = (TextView) convertView
					.findViewById(R.id.release_list_join_num);
			holder.address = (TextView) convertView
					.findViewById(R.id.release_list_address);

			holder.status = (TextView) convertView
					.findViewById(R.id.release_status);
			holder.actionButton2 = (Button) convertView
					.findViewById(R.id.example_row_b_action_2);
			// Kept as a plain View because only the view with id front is needed, not a specific
			// widget type.
			holder.frontView = convertView.findViewById(R.id.front);
			// The holder must be stored as the plain tag, because the else branch casts getTag()
			// straight back to ViewHolder.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		getRelease(position);

		convertView.setOnClickListener(itemClickListener);
		return convertView;
	}

	/**
	 * Field initializers run before the constructor body, so the listener already exists, built
	 * with this adapter, when the first row is bound.
	 */
	private View.OnClickListener itemClickListener = new NoOpClickListener(this);

	private ViewHolder holder = null;

	/**
	 * Child-view references looked up once per inflated row and reused whenever that row is
	 * recycled.
	 */
	private class ViewHolder {
		private ImageView smallHead;
		private TextView title;
		private TextView time;
		private TextView subject;
		private TextView charge;
		private TextView joinNum;
		private TextView address;
		private TextView status;
		TextView name;
		Button actionButton;
		Button actionButton2;
		View frontView;
	}

}
