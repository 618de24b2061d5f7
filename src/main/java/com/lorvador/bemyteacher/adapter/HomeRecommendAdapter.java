/*
 * Lays out the home page's recommendation groups as list rows. Each group takes one header row
 * with its title and a wide card for item 0, then rows holding two cards each for the remaining
 * items. A row position is mapped to a group by walking the groups and subtracting each one's row
 * count, size/2 + 1; the total of those counts is cached and recomputed in notifyDataSetChanged.
 * Card sizes are derived once from the screen width in the constructor and applied to every
 * inflated row.
 */
package com.lorvador.bemyteacher.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.lorvador.bemyteacher.bean.infobean.PAppRecommendedListInfoBean;
import com.lorvador.bemyteacher.bean.infobean.PAppRecommendedListInfoBean2;
import com.lorvador.bemyteacher.bean.infobean.PAppScrollListInfoBean;
import com.lorvador.bemyteacher.common.image.ImageCacheManager;
import com.lorvador.bemyteacher.view.HomePageItem;
import com.hzganggangparents.R;

import java.util.List;

/**
 * 首页推荐列表Adapter
 * 
 */
public class HomeRecommendAdapter extends BaseAdapter {

    private Context context;// Context
    private List<PAppRecommendedListInfoBean2> recommendLists;// 推荐列表
    private List<PAppScrollListInfoBean> scrollList;// 顶部滚动列表
    private List<PAppScrollListInfoBean> scrollListExtra;// 顶部滚动列表(附加)
    private LayoutParams wideCardParams;// 大广告位布局参数
    private LayoutParams leftCardParams;// 双联广告位左侧布局参数
    private LayoutParams rightCardParams;// 双联广告位右侧布局参数
    /**
     * Multiplied by the pixel size of R.dimen.one_dp in initLayoutParams to get the gap in pixels.
     */
    private final float spacing = 10;// 卡片间距
    private ImageCacheManager imageCache = null;// 图片缓存器
    /**
     * Only computeRowCount sets this. The constructor and notifyDataSetChanged call it.
     */
    private int rowCount = 0;// 总行数（总item数）
    /**
     * Reassigned on every getView call, so it only holds the row currently being bound.
     */
    private RecommendHolder holder = null;// ViewHolder(用于存放子view)

    /**
     * 构造后会将Context和各数据列表存入本类变量，并根据屏幕宽度计算卡片布局参数
     * 
     * @param context
     * @param lists
     *            横向滚动数据列表
     * @param searchLists
     *            横向滚动数据列表(附加)
     * @param list2
     *            推荐列表
     */
    public HomeRecommendAdapter(Context context, List<PAppScrollListInfoBean> lists,
            List<PAppScrollListInfoBean> searchLists, List<PAppRecommendedListInfoBean2> list2) {
        super();
        this.context = context;
        this.scrollList = lists;
        this.scrollListExtra = searchLists;
        this.recommendLists = list2;
        // computeRowCount must run before any getCount, and it walks the group list, so list2 must
        // not be null.
        computeRowCount();
        imageCache = ImageCacheManager.getInstance(context);
        initLayoutParams();
    }

    private void initLayoutParams() {
        // Example: with one_dp at 3 px, space is 30. On a 1080 px wide screen the wide card is
        // 1020 x 379 (1020*17/60 = 289, plus 90), and each half card is 495 x 380 (990*17/58 =
        // 290, plus 90).
        int space = (int) (spacing * context.getResources().getDimension(R.dimen.one_dp));
        // The context must be an Activity, because the window manager is reached through a cast;
        // any other Context throws ClassCastException here.
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);

        // 大图的位置和大小
        this.wideCardParams = new LayoutParams(dm.widthPixels - space * 2,
                (dm.widthPixels - space * 2) * 17 / 60 + space * 3);
        this.wideCardParams.leftMargin = space;
        this.wideCardParams.rightMargin = space;

        // 左侧图的位置和大小
        this.leftCardParams = new LayoutParams(
                (dm.widthPixels - space * 3) / 2, (dm.widthPixels - space * 3) * 17 / 58 + space * 3);
        this.leftCardParams.topMargin = space;
        this.leftCardParams.leftMargin = space;
        // Outer margins are a full space and inner ones half a space, so 30 + 495 + 15 + 15 + 495
        // + 30 fills the 1080 px example exactly.
        this.leftCardParams.rightMargin = space / 2;

        // 右侧图的位置和大小
        this.rightCardParams = new LayoutParams(
                (dm.widthPixels - space * 3) / 2, (dm.widthPixels - space * 3) * 17 / 58 + space * 3);
        this.rightCardParams.topMargin = space;
        this.rightCardParams.leftMargin = space / 2;
        this.rightCardParams.rightMargin = space;
    }

    /**
     * 界面刷新
     */
    public void refresh() {

    }

    /**
     * 释放并清理
     */
    public void release() {

    }

    @Override
    public int getCount() {
        int answer = 0;
        // Both lists must be non-null. rowCount is computed at construction and on each
        // notifyDataSetChanged.
        if (scrollListExtra.size() == 0 && recommendLists.size() == 0) {
            answer = 0;
        } else {
            answer = rowCount;
        }
        return answer;
    }

    /**
     * 根据广告位编号 获得广告位
     * 
     * @return
     */
    public PAppRecommendedListInfoBean2 getRecommendGroup(int position) {
        // Example: with groups of 4 and 2 items (3 and 2 rows), position 3 skips the first group,
        // becomes 0 and returns the second group. A position past the last row returns null.
        PAppRecommendedListInfoBean2 placeTarget = null;
        for (PAppRecommendedListInfoBean2 place : recommendLists) {
            if (position < place.getRecommend_list().size() / 2 + 1) {
                placeTarget = place;
                break;
            }
            position = position - (place.getRecommend_list().size() / 2 + 1);
        }
        return placeTarget;
    }

    /**
     * 根据广告位编号 获得广告位内部项目
     * 
     * @return
     */
    private PAppRecommendedListInfoBean getRecommendItem(int position, boolean isLeft) {
        PAppRecommendedListInfoBean placeItemTarget = null;
        for (PAppRecommendedListInfoBean2 place : recommendLists) {
            if (position < place.getRecommend_list().size() / 2 + 1) {
                if (isLeft) {
                    // Row k of a group holds item 2k-1 on the left and item 2k on the right, since
                    // item 0 sits alone in the header row.
                    placeItemTarget = place.getRecommend_list().get(position * 2 - 1);
                } else {
                    placeItemTarget = place.getRecommend_list().get(position * 2);
                }
                break;
            }
            position = position - (place.getRecommend_list().size() / 2 + 1);
        }
        return placeItemTarget;
    }

    @Override
    public Object getItem(int position) {
        return getRecommendGroup(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public void notifyDataSetChanged() {
        computeRowCount();
        // Recounting first keeps getCount in step with the lists before the list view asks for
        // rows.
        super.notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            // A new row gets a holder, the computed layout params and the wide card's text sizes
            // once; recycled rows take them back from the tag.
            convertView = LayoutInflater.from(context).inflate(R.layout.fragment_index_item2, null);
            holder = new RecommendHolder();
            holder.bigCard = (HomePageItem) convertView.findViewById(R.id.main_index_homepageitem);
            holder.bigCard.setLayoutParams(wideCardParams);
            holder.leftCard = (HomePageItem) convertView.findViewById(R.id.main_index_homepageitem1);
            holder.leftCard.setLayoutParams(leftCardParams);
            holder.rightCard = (HomePageItem) convertView.findViewById(R.id.main_index_homepageitem2);
            holder.rightCard.setLayoutParams(rightCardParams);
            holder.titleView = (TextView) convertView.findViewById(R.id.main_index_toptitle);
            holder.singleRow = (LinearLayout) convertView.findViewById(R.id.main_index_layout1);
            holder.pairRow = (LinearLayout) convertView.findViewById(R.id.main_index_layout2);

            holder.bigCard.setTextSizes();
            convertView.setTag(holder);
        } else {
            holder = (RecommendHolder) convertView.getTag();
        }

        for (PAppRecommendedListInfoBean2 place : recommendLists) {
            // 栏目首行：标题 + 大图
            if (position == 0) {
                if (place.getRecommend_list().size() > 0) {
                    holder.titleView.setText(emptyIfNull(place.getRecommend_title()));
                    holder.bigCard.bindRecommended(place.getRecommend_list().get(0));
                    holder.singleRow.setVisibility(View.VISIBLE);
                    holder.pairRow.setVisibility(View.GONE);
                } else {
                    holder.singleRow.setVisibility(View.GONE);
                    holder.pairRow.setVisibility(View.GONE);
                }
                break;
            }
            if (position >= place.getRecommend_list().size() / 2 + 1) {
                position = position - (place.getRecommend_list().size() / 2 + 1);
                continue;
            }
            // 双联行：左右两张卡片
            holder.pairRow.setVisibility(View.VISIBLE);
            holder.singleRow.setVisibility(View.GONE);
            holder.leftCard.bindRecommended(place.getRecommend_list().get(position * 2 - 1));
            // With 4 items the last row is 2, giving left item 3 and no item 4, so the right card
            // is hidden; with 5 items it shows item 4. The card is made visible again here because
            // a recycled row may have hidden it.
            if (position * 2 < place.getRecommend_list().size()) {
                holder.rightCard.setVisibility(View.VISIBLE);
                holder.rightCard.bindRecommended(place.getRecommend_list().get(position * 2));
            } else {
                holder.rightCard.setVisibility(View.GONE);
            }
            break;
        }
        // Rows carry no row-level click handler, and a recycled view loses any listener it had.
        convertView.setOnClickListener(null);
        return convertView;
    }

    /**
     * 计算总行数
     */
    private void computeRowCount() {
        rowCount = 0;
        for (PAppRecommendedListInfoBean2 place : recommendLists) {
            // Integer division gives one header row plus one row per pair after it: 0 items give 1
            // row, 3 items give 2 rows, and 4 items give 3 rows.
            rowCount += place.getRecommend_list().size() / 2 + 1;
        }
    }

    private String emptyIfNull(String value) {
        // Turns null into an empty string; any non-null value comes back unchanged.
        return (value == null || "".equals(value)) ? "" : value;
    }

    /**
     * @Package com.lorvador.bemyteacher.adapter
     * @ClassName RecommendHolder
     * @Description: 三种广告位置
     */
    private class RecommendHolder {
        private HomePageItem bigCard;// 大卡片
        private HomePageItem leftCard;// 卡片左
        private HomePageItem rightCard;// 卡片右
        private TextView titleView;// 栏目标题
        private LinearLayout singleRow;// 单列行
        private LinearLayout pairRow;// 双列行
    }

}
