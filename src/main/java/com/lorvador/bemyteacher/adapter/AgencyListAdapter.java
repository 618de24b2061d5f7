/*
 * Binds a list of agency records to list rows and reuses row views through a view holder stored as
 * the view's tag. Each bind loads the agency's head image and type badge through the shared image
 * cache and fills in the name and address. It then attaches a new AgencyItemClickListener for that
 * row's agency and hides the divider on the last row. Rows inflated within one second of row 0
 * being created slide in, each one later than the row before.
 */
package com.lorvador.bemyteacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvador.bemyteacher.bean.infobean.PMyAgencyListInfoBean;
import com.lorvador.bemyteacher.common.image.ImageCacheManager;
import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.hzganggangparents.R;

import java.util.List;

public class AgencyListAdapter extends BaseAdapter {

	Context context;
	private List<PMyAgencyListInfoBean> agencies;
	private ImageCacheManager imageCache = null;
	/**
	 * Points at the holder of the row currently being bound; each getView call reassigns it, so it
	 * has meaning only during that call.
	 */
	private AgencyViewHolder holder = null;

	@Override
	public Object getItem(int i) {
		return getAgency(i);
	}

	public AgencyListAdapter(Context context, List<PMyAgencyListInfoBean> agencies) {
		this.context = context;
		this.agencies = agencies;
		this.imageCache = ImageCacheManager.getInstance(this.context);

	}

	@Override
	public int getCount() {
		return agencies.size();
	}

	public PMyAgencyListInfoBean getAgency(int position) {
		return agencies.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so rows cannot be told apart by id.
		return 0;
	}

	/**
	 * Records when row 0 was last inflated; later inflations measure the one-second animation
	 * window from it.
	 */
	private long lastAnimStartTime = 0;

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_search_agency_item, null);
			holder = new AgencyViewHolder();
			holder.divider = convertView.findViewById(R.id.agency_dottline);
			holder.headImage = (ImageView) convertView.findViewById(R.id.organization_small_head);
			holder.vipSign = (ImageView) convertView.findViewById(R.id.agency_list_vipsign);
			holder.nameText = (TextView) convertView.findViewById(R.id.agency_name);
			holder.addressText = (TextView) convertView.findViewById(R.id.agency_address);

			convertView.setTag(holder);
			if (position == 0) {
				lastAnimStartTime = System.currentTimeMillis();
			}
			if (1000 > System.currentTimeMillis() - lastAnimStartTime) {
				// 1秒内进行动画
				Animation animation = AnimationUtils.loadAnimation(context, R.anim.slide_right_in);
				// Each row starts 200 ms after the row before it, so position 3 waits 600 ms.
				// Recycled views skip this whole block, so only newly inflated rows animate.
				animation.setStartOffset(position * 200);
				convertView.startAnimation(animation);
			}
		} else {
			holder = (AgencyViewHolder) convertView.getTag();
		}

		PMyAgencyListInfoBean info = getAgency(position);
		// Sets the tag to the URL this view should now show, and sets the placeholder before the
		// cache call so a recycled row drops the previous agency's image.
		holder.headImage.setTag(info.getSmallhead());
		holder.headImage.setImageResource(R.drawable.failed_to_load);
		imageCache.displayImage(holder.headImage, info.getSmallhead(), "ActivitySearchAgencyListShow",
				"?imageMogr2/thumbnail/20000@");
		if (!CommonUtils.isEmpty(info.getEduorg_name())) {
			holder.nameText.setText("" + info.getEduorg_name());
		} else {
			holder.nameText.setText("");
		}
		if (info.getEduorg_type_img() != null && !"".equals(info.getEduorg_type_img())) {
			holder.vipSign.setTag(info.getEduorg_type_img());
			imageCache.displayImage(holder.vipSign, info.getEduorg_type_img(), "ActivitySearchAgencyListShow",
					"?imageMogr2/thumbnail/20000@");
		} else {
			// With no badge URL the drawable is cleared, so a recycled row does not keep another
			// agency's badge.
			holder.vipSign.setImageDrawable(null);
		}
		if (!CommonUtils.isEmpty(info.getEduorg_address())) {
			holder.addressText.setText("" + info.getEduorg_address());
		} else {
			holder.addressText.setText("");
		}
		convertView.setOnClickListener(new AgencyItemClickListener(this, info));
		// Recycled views keep their old visibility, so the divider is set on every bind: hidden on
		// the last row and shown on all others.
		if (position == this.agencies.size() - 1) {
			holder.divider.setVisibility(View.GONE);
		} else {
			holder.divider.setVisibility(View.VISIBLE);
		}
		return convertView;
	}

	private class AgencyViewHolder {
		private ImageView headImage;
		private ImageView vipSign;
		private TextView nameText;
		private TextView addressText;
		private View divider;
	}

}
