/*
 * Shows a job offer as one list. Position 0 is a header view, inflated once in the constructor,
 * holding the offer's details and the message count. Every later position is a teacher's message,
 * taken from the list at position - 1. Header fields are filled by bindDetails, which runs only
 * from notifyDataSetChanged, so the header stays empty until the first such call. Message rows
 * store their position under R.id.icon, so the three listener classes, which receive this adapter,
 * can read the message back through getMessage and use the package-visible context and chat DAOs.
 */
package com.lorvador.bemyteacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvador.bemyteacher.bean.infobean.PFindMessageListInfoBean;
import com.lorvador.bemyteacher.bean.infobean.PViewJobOffersDetailInfoBean;
import com.lorvador.bemyteacher.common.chat.ChatDataDao;
import com.lorvador.bemyteacher.common.config.FilterConfig;
import com.lorvador.bemyteacher.common.image.ImageCacheManager;
import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.lorvador.bemyteacher.common.util.TutorTypeUtils;
import com.lorvador.bemyteacher.database.chat.MessageSerializableBeanDao;
import com.hzganggangparents.R;

import java.util.List;

/**
 * 招聘详情Adapter
 *
 */
public class RecruitmentDetailAdapter extends BaseAdapter{

	Context context;// Context
	private PViewJobOffersDetailInfoBean jobDetail;//招聘详情
	private List<PFindMessageListInfoBean> messages;//留言列表
	private View headerView;//留言Header
	private String currentUserId = null;//当前用户ID
	private ImageCacheManager imageCache = null;//图片缓存器
	/**
	 * Both DAOs and context are package-visible. ChatClickListener uses both DAOs, and all three
	 * listeners use context to start activities.
	 */
	ChatDataDao chatDao =null;
    MessageSerializableBeanDao messageDao =null;
    private View.OnClickListener tutorClickListener = new TutorDetailClickListener(this);//老师详情点击监听
    private View.OnClickListener chatClickListener = new ChatClickListener(this);//聊天点击监听
    private View.OnClickListener filterClickListener = new RemarkFilterClickListener(this);//过滤点击监听
    /**
     * Built once for the single header view, so it does not change after the constructor.
     */
    private DetailHolder detailHolder  = null;//详情ViewHolder(用于存放子view)
    /**
     * Reassigned for every message row bound, so it holds only the latest one.
     */
    private MessageHolder messageHolder  = null;//留言ViewHolder(用于存放子view)
	
	/**
	 * 构造后会将Context、招聘详情和留言列表存入本类变量，并加载Header布局
	 * @param context 
	 * @param currentUserId 当前用户ID
	 * @param jobDetail 招聘详情
	 * @param messages 留言列表
	 */
	public RecruitmentDetailAdapter(Context context,String currentUserId,PViewJobOffersDetailInfoBean jobDetail,List<PFindMessageListInfoBean> messages){
		super();
		this.context = context;
		this.jobDetail = jobDetail;
		this.messages = messages;
		imageCache = ImageCacheManager.getInstance(context);
		headerView = LayoutInflater.from(context).inflate(R.layout.activity_recruitment_detail, null);
		this.currentUserId = currentUserId;
		chatDao = ChatDataDao.getInstance(context);
		messageDao  = MessageSerializableBeanDao.getInstance(context);
		bindHeaderViews();
	}
	
	/**
	 * 绑定Header中的控件
	 */
	private void bindHeaderViews(){
		detailHolder = new DetailHolder();
		detailHolder.subjectView = (TextView)headerView.findViewById(R.id.recruitment_subject);
		detailHolder.wayView = (TextView)headerView.findViewById(R.id.recruitment_way);
		detailHolder.addressView = (TextView)headerView.findViewById(R.id.recruitment_address);
		detailHolder.sexView = (TextView)headerView.findViewById(R.id.recruitment_sex);
		detailHolder.characterView = (TextView)headerView.findViewById(R.id.recruitment_character);
		detailHolder.studyStatusView = (TextView)headerView.findViewById(R.id.recruitment_study_status);
		detailHolder.filterView = (TextView)headerView.findViewById(R.id.recruitment_filtration);
		detailHolder.remarkCountView = (TextView)headerView.findViewById(R.id.remark_num);
	}
	
	/**
	 * 绑定招聘详情
	 */
	private void bindDetails(){
		detailHolder.filterView.setOnClickListener(filterClickListener);
		if (jobDetail != null) {
			// Each field is written only when its value is non-empty, so an empty value leaves
			// whatever text the view already had.
			if(!CommonUtils.isEmpty(jobDetail.getTeachingsubject())){
        		TutorTypeUtils tutor = new TutorTypeUtils(context);
            	String s_name = tutor.codesToContents(jobDetail
						.getTeachingsubject());
            	detailHolder.subjectView.setText(s_name);
        	}
			if(! CommonUtils.isEmpty(jobDetail.getTeachingmethod())){
				// Codes are turned into labels through FilterConfig maps, and subjects through
				// TutorTypeUtils.codesToContents.
				detailHolder.wayView
						.setText(FilterConfig.teachingMethodBothMap.get(jobDetail
								.getTeachingmethod()));
        	}
			if(!CommonUtils.isEmpty(jobDetail.getTeach_address())){
				detailHolder.addressView
						.setText(jobDetail.getTeach_address());
        	}
			if(!CommonUtils.isEmpty(jobDetail.getSex())){
				detailHolder.sexView
						.setText(FilterConfig.genderLabelMap.get(jobDetail
								.getSex()));
        	}
			if(!CommonUtils.isEmpty(jobDetail.getDescription())){
				detailHolder.studyStatusView
						.setText(jobDetail.getDescription());
        	}
			
		}
	}
	
	/**
	 * 更新留言数量
	 */
    public void updateMessageCount(Long count) {
    	// For example, a count of 5 shows 应聘老师留言(5).
    	detailHolder.remarkCountView.setText("应聘老师留言(" + count +")");
    	
    }

	/**
	 * 界面刷新
	 */
	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
		// bindDetails runs after the base notification, on every refresh.
		bindDetails();
	}
	
	@Override
	public int getCount() {
		// One extra row for the header; a null list still yields the header alone.
		return messages != null ? messages.size() + 1 : 1;
	}

	/**
	 * 根据编号获得留言
	 * @param position
	 * @return 留言
	 */
	public PFindMessageListInfoBean getMessage(int position) {
		// Position 0 maps to the header and returns null; position 1 is the first message.
		return (position == 0 ? null : messages.get(position -1));
	}
	
	@Override
	public Object getItem(int position) {
		return getMessage(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View answer = convertView;
		if(0 == position){
			answer = headerView;
		}else {
			// The header view has no MessageHolder tag, so when the list view offers it for reuse,
			// a fresh message row is inflated instead.
			if(answer == null || answer.equals(headerView)){
				answer = LayoutInflater.from(context).inflate(R.layout.release_detail_leave_msg_item, null);
				messageHolder  = new MessageHolder();
				messageHolder.headView = (ImageView)answer.findViewById(R.id.msg_small_head);
				messageHolder.nameView = (TextView)answer.findViewById(R.id.msg_name);
				messageHolder.timeView = (TextView)answer.findViewById(R.id.msg_time);
				messageHolder.contentView = (TextView)answer.findViewById(R.id.msg_content);
				answer.setTag(messageHolder);
			}else{
				messageHolder = (MessageHolder)answer.getTag();
			}
			PFindMessageListInfoBean message = getMessage(position);
			messageHolder.headView.setTag(message.getSmallhead());
			// The placeholder is set before loading so a recycled row does not keep the previous
			// sender's avatar while the cache works.
			messageHolder.headView.setImageResource(R.drawable.failed_to_load);
            imageCache.displayImage(messageHolder.headView, message.getSmallhead(), currentUserId, "?imageMogr2/thumbnail/20000@");
			messageHolder.nameView.setText(emptyIfNull(message.getNickname()));
			messageHolder.timeView.setText(emptyIfNull(CommonUtils.formatDateTime(message.getCreatetime())));
			messageHolder.contentView.setText(emptyIfNull(message.getContent()));
			// This is stored under R.id.icon, separate from the plain tag set above, so both
			// listeners can read the row position.
			messageHolder.headView.setTag(R.id.icon, position);
			messageHolder.headView.setOnClickListener(tutorClickListener );
			answer.setOnClickListener(chatClickListener );
			answer.setTag(R.id.icon, position);
		}
		return answer;
	}
	
	private String emptyIfNull(String value){
		// null becomes an empty string; any other value is returned as is.
		return (value == null || "".equals(value)) ? "" : value;
	}
	
	/**
	 * @Package com.lorvador.bemyteacher.adapter
	 * @ClassName DetailHolder
	 * @Description: 招聘详情布局
	 */
	private class DetailHolder{
		private TextView subjectView;//科目
        private TextView wayView;//方式
        private TextView addressView;//地址
        private TextView sexView;//性别
        private TextView characterView;//性格
        private TextView studyStatusView;//学习状况
        private TextView filterView;//过滤
        private TextView remarkCountView;//留言数量
	}
	
	/**
	 * @Package com.lorvador.bemyteacher.adapter
	 * @ClassName MessageHolder
	 * @Description: 留言布局
	 */
	private class MessageHolder{
		private TextView nameView;//姓名
        private ImageView headView;//头像
        private TextView timeView;//留言时间
        private TextView contentView;//留言内容
	}

}
