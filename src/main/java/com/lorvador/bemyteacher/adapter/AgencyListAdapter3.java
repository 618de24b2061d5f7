/*
 * Feeds a ListView with the agencies the user follows, binding each PMyAgencyListInfoBean to a
 * recycled row through a holder kept in the view's tag. getView fills the head image, optional
 * badge, name and address, and stores the agency ID and row position as tags on the action button
 * and front view. The two click listeners read those tags back when clicked, so they always act on
 * the row's current data. Rows inflated shortly after the first one slide in with staggered
 * delays.
 */
package com.lorvador.bemyteacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvador.bemyteacher.bean.infobean.PMyAgencyListInfoBean;
import com.lorvador.bemyteacher.common.image.ImageCacheManager;
import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.lorvador.bemyteacher.common.util.TutorTypeUtils;
import com.lorvador.bemyteacher.datacenter.DataCenter;
import com.lorvador.bemyteacher.datacenter.DataCener;
import com.hzganggangparents.R;

import java.util.List;

/**
 * @Title: AgencyListAdapter3.java
 * @Package com.lorvador.bemyteacher.adapter
 * 适配器：机构
 * 关注的机构列表
 */
public class AgencyListAdapter3 extends BaseAdapter {
    /**
     * Package-visible so the click listeners can start activities with it.
     */
    Context context;
    private List<PMyAgencyListInfoBean> agencies;
    private DataCener dataCenter = null;
    /**
     * Taken from getCometManager() on DataCener's singleton; stays null when getInstance() returns
     * null. AgencyFollowClickListener calls it directly.
     */
    DataCenter actionHandler = null;
    private TutorTypeUtils tutorTypeUtils;
    private String source = null; // 来源标记，用于图片加载缓存
    private ImageCacheManager imageCache = null;
    /**
     * Reassigned on every getView call, so it refers only to the row being bound at that moment.
     */
    private AgencyViewHolder holder = null;
    /**
     * Time the first row was inflated; rows inflated within 1000 ms of it get the slide-in
     * animation.
     */
    private long lastAnimTime = 0;

    /**
     * One shared instance serves every row, because it reads the agency ID from the clicked view's
     * tag.
     */
    private View.OnClickListener itemClickListener = new AgencyDetailClickListener(this);

    private class AgencyViewHolder {
        View front;
        Button actionButton;            // 操作Button
        ImageView smallHead;            // 机构小头像
        ImageView vipSign;              // 加v标示
        TextView nameText;              // 机构名称
        TextView addressText;           // 机构地址
    }

    @Override
    public Object getItem(int position) {
        return getBean(position);
    }

    public AgencyListAdapter3(Context context, List<PMyAgencyListInfoBean> agencies, String source) {
        this.context = context;
        this.agencies = agencies;
        this.dataCenter = DataCener.getInstance();
        if (dataCenter != null)
            this.actionHandler = dataCenter.getCometManager();
        this.tutorTypeUtils = new TutorTypeUtils(this.context);
        this.imageCache = ImageCacheManager.getInstance(this.context);
        this.source = source;
    }

    @Override
    public int getCount() {
        return agencies.size();
    }

    public PMyAgencyListInfoBean getBean(int position) {
        return agencies.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A holder is built only when there is no view to recycle; recycled views reuse the holder
        // stored in their tag.
        if (convertView == null) {
            holder = new AgencyViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.organization_concerned_agency_item, null);

            holder.actionButton = (Button) convertView.findViewById(R.id.example_row_b_action_3);
            holder.smallHead = (ImageView) convertView.findViewById(R.id.organization_small_head);
            holder.vipSign = (ImageView) convertView.findViewById(R.id.agency_list_vipsign);
            holder.nameText = (TextView) convertView.findViewById(R.id.agency_name);
            holder.addressText = (TextView) convertView.findViewById(R.id.agency_address);

            holder.front = convertView.findViewById(R.id.front);

            convertView.setTag(holder);

            if (position == 0) {
                // 第一个默认加载动画
                lastAnimTime = System.currentTimeMillis();
            }
            //动画
            if (1000L > (System.currentTimeMillis() - lastAnimTime)) {
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.slide_right_in);
                // The delay grows by 200 ms per position, so position 3 starts after 600 ms and
                // the rows cascade in. Recycled rows never animate.
                animation.setStartOffset(position * 200);
                convertView.startAnimation(animation);
            }

        } else {
            holder = (AgencyViewHolder) convertView.getTag();
        }

        PMyAgencyListInfoBean agency = getBean(position);

        // 小头像-加载完后再显示
        if (!CommonUtils.isEmpty(agency.getSmallhead())) {
            holder.smallHead.setTag(agency.getSmallhead());
        }
        // The placeholder is set before loading so a recycled row does not keep the previous
        // agency's head image while the new one loads.
        holder.smallHead.setImageResource(R.drawable.failed_to_load);
        imageCache.displayImage(holder.smallHead, agency.getSmallhead(), source, "?imageMogr2/thumbnail/20000@");

        //是否加v
        if(agency.getEduorg_type_img() != null && !"".equals(agency.getEduorg_type_img())) {
            holder.vipSign.setTag(agency.getEduorg_type_img());
            imageCache.displayImage(holder.vipSign, agency.getEduorg_type_img(), source, "?imageMogr2/thumbnail/20000@");
        } else {
            // Clearing the image stops a recycled row from keeping another agency's badge.
            holder.vipSign.setImageDrawable(null);
        }

        // 名称
        if (!CommonUtils.isEmpty(agency.getEduorg_name())) {
            holder.nameText.setText(agency.getEduorg_name());
        } else {
            // Empty text is set explicitly for the same recycling reason.
            holder.nameText.setText("");
        }

        // 地址
        if (!CommonUtils.isEmpty(agency.getEduorg_address())) {
            holder.addressText.setText(agency.getEduorg_address());
        } else {
            holder.addressText.setText("");
        }

        holder.actionButton.setTag(R.id.address_arrow, agency.getEduorg_id());
        // The position travels with the ID to AgencyFollowClickListener, which passes it to
        // requestCancelCollection as the index.
        holder.actionButton.setTag(R.id.arrow4, position);
        // A new listener is made on each bind, but it reads its values from the tags at click
        // time.
        holder.actionButton.setOnClickListener(new AgencyFollowClickListener(this));

        holder.front.setTag(R.id.address_arrow, agency.getEduorg_id());
        holder.front.setOnClickListener(itemClickListener);

        return convertView;
    }
}
