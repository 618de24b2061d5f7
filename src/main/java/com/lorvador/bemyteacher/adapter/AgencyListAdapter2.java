/*
 * Lists agency courses, one row per bean in the list passed in, showing name, teaching address, a
 * type icon and a small head image. Rows reuse a view holder. A newly inflated row slides in with
 * a delay that grows with its position, but only during the second after row 0 is created. Every
 * row shares one AgencyListClickListener, which reads the row's position from a tag and opens that
 * course's introduction.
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

import com.lorvador.bemyteacher.bean.infobean.ParentsViewAgencyListBean;
import com.lorvador.bemyteacher.common.image.ImageCacheManager;
import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.lorvador.bemyteacher.common.util.TutorTypeUtils;
import com.lorvador.bemyteacher.datacenter.DataCenter;
import com.lorvador.bemyteacher.datacenter.DataCener;
import com.hzganggangparents.R;

import java.util.List;

/**
 * @des 机构课程列表
 */
public class AgencyListAdapter2 extends BaseAdapter {
    Context context;

    /**
     * Stored as passed, without a copy. AgencyListClickListener indexes it with the clicked row's
     * position, so it must still match the rows on screen.
     */
    List<ParentsViewAgencyListBean> agencies;

    //页面名称
    private String pageName;

    //功能中心
    private DataCener dataCenter = null;
    private DataCenter dataCenterInfo = null;

    //图片缓存
    private ImageCacheManager imageCache = null;

    /**
     * Holder of the row being bound; getView replaces it on every call.
     */
    private AgencyListViewHolder viewHolder = null;

    //动画
    private long lastAnimTime = 0;

    private TutorTypeUtils tutorTypeUtils;

    public AgencyListAdapter2(Context context, String pageName, List<ParentsViewAgencyListBean> agencies) {
        super();
        this.context = context;

        this.agencies = agencies;
        this.pageName = pageName;

        dataCenter = DataCener.getInstance();
        // dataCenterInfo stays null when DataCener.getInstance returns null.
        if (dataCenter != null) {
            dataCenterInfo = dataCenter.getCometManager();
        }

        this.tutorTypeUtils = new TutorTypeUtils(context);

        imageCache = ImageCacheManager.getInstance(context);
    }


    public long getItemId(int i) {
        return 0;
    }

    public Object getItem(int i) {
        return getAgency(i);
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list.
     */
    public ParentsViewAgencyListBean getAgency(int position) {
        return agencies.get(position);
    }

    @Override
    public int getCount() {
        return agencies.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            viewHolder = new AgencyListViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.agency_list_item, null);
            viewHolder.smallHead = (ImageView) convertView.findViewById(R.id.organization_small_head);
            viewHolder.typeIcon = (ImageView) convertView.findViewById(R.id.course_title_identy);
            viewHolder.name = (TextView) convertView.findViewById(R.id.organization_name);
            viewHolder.address = (TextView) convertView.findViewById(R.id.organization_address);

            convertView.setTag(viewHolder);

            // Creating row 0 starts the animation window. Rows inflated within 1000 ms after it
            // slide in, each delayed 200 ms more than the row before. Example: row 3 inflated 100
            // ms after row 0 starts moving 600 ms after its animation begins. Recycled rows are
            // never animated.
            if (position == 0) {
                lastAnimTime = System.currentTimeMillis();
            }
            if (1000L > System.currentTimeMillis() - lastAnimTime) {
                Animation ani = AnimationUtils.loadAnimation(context, R.anim.slide_right_in);
                ani.setStartOffset(position * 200);
                convertView.startAnimation(ani);
            }
        } else {
            viewHolder = (AgencyListViewHolder) convertView.getTag();
        }

        final ParentsViewAgencyListBean agency = getAgency(position);
        viewHolder.name.setText(agency.getEduorg_name());
        viewHolder.address.setText(agency.getTeachingaddress());

        // The type icon is loaded only when its URL is non-empty. Otherwise it is cleared, so a
        // recycled row does not keep the previous agency's icon.
        if (agency.getEduorg_type_img() != null && !"".equals(agency.getEduorg_type_img())) {
            viewHolder.typeIcon.setTag(agency.getEduorg_type_img());
            imageCache.displayImage(viewHolder.typeIcon, agency.getEduorg_type_img(), this.pageName, "?imageMogr2/thumbnail/20000@");
        } else {
            viewHolder.typeIcon.setImageDrawable(null);
        }

        // The URL tag is set only for a non-empty head URL.
        if (!CommonUtils.isEmpty(agency.getSmallhead())) {
            viewHolder.smallHead.setTag(agency.getSmallhead());
        }
        // The failure image is shown first so a recycled row does not show the previous head while
        // loading. displayImage is then called even when the URL is empty.
        viewHolder.smallHead.setImageResource(R.drawable.failed_to_load);
        imageCache.displayImage(viewHolder.smallHead, agency.getSmallhead(), this.pageName, "?imageMogr2/thumbnail/20000@");

        // The position is stored under arrow2 because all rows share one listener, which needs it
        // to find the clicked bean.
        convertView.setTag(R.id.arrow2, Integer.valueOf(position));
        convertView.setOnClickListener(itemClickListener);

        return convertView;
    }


    private class AgencyListViewHolder {
        ImageView smallHead;
        ImageView typeIcon;
        TextView name;
        TextView address;
    }

    /**
     * One listener for all rows; the clicked row is told apart by its arrow2 tag.
     */
    private View.OnClickListener itemClickListener = new AgencyListClickListener(this);
}
