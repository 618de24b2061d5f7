/*
 * Builds a compound view that inflates view_teach_experience into itself and holds a divider plus
 * time, title and content texts. One of three bind methods fills the texts from a teacher bean:
 * teaching experience, success case or achievement. Each bind method hides the whole view for a
 * null bean and otherwise maps bean fields onto the texts, turning null strings into blanks. The
 * divider can be hidden or shown separately.
 */
package com.lorvador.bemyteacher.view.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvador.bemyteacher.bean.infobean.TeacherAchievementList;
import com.lorvador.bemyteacher.bean.infobean.TeacherSuccessCaseList;
import com.lorvador.bemyteacher.bean.infobean.TeacherTeachingExperienceBean;
import com.hzganggangparents.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 教学经历及经历附加物的显示
 * 
 */
public class TeachExperienceView extends LinearLayout
{
	private View divider;
	private TextView timeText;
	private TextView titleText;
	private TextView contentText;

	public TeachExperienceView(Context context)
	{
		super(context);
		LayoutInflater.from(context).inflate(R.layout.view_teach_experience, this);
		// The lookups must follow the inflate call, since the child views only exist once the
		// layout has been added to this view.
		bindViews();
	}

	public TeachExperienceView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.view_teach_experience, this);
		bindViews();
	}

	public TeachExperienceView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.view_teach_experience, this);
		bindViews();
	}

	private void bindViews()
	{
		divider = findViewById(R.id.detail_line);
		timeText = (TextView) findViewById(R.id.detail_time);
		titleText = (TextView) findViewById(R.id.detail_title);
		contentText = (TextView) findViewById(R.id.detail_content);
	}

	public void hideDivider()
	{
		divider.setVisibility(View.GONE);
	}

	public void setDividerHidden(boolean isHidden)
	{
		if (isHidden)
		{
			divider.setVisibility(View.GONE);
		} else
		{
			divider.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 填充教师教学经历
	 * @param bean
	 */
	public void bindExperience(TeacherTeachingExperienceBean bean)
	{
		if (bean == null)
		{
			this.setVisibility(View.GONE);
		} else {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			Long start_time = bean.getStart_time();
			Long end_time = bean.getEnd_time();
			// Both timestamps are epoch milliseconds, formatted in the default time zone as
			// yyyy-MM-dd and joined by "~"; if either is null, the time text keeps whatever it
			// already showed.
			if (start_time != null && end_time != null) {
				timeText.setText(sdf.format(new Date(start_time))+"~"+sdf.format(new Date(end_time)));
			}
			titleText.setText(emptyIfNull(bean.getAddress()));
			contentText.setText(emptyIfNull(bean.getDescription()));
		}
	}

	/**
	 * 填充教师成功案例
	 * @param bean
	 */
	public void bindSuccessCase(TeacherSuccessCaseList bean)
	{
		if (bean == null)
		{
			this.setVisibility(View.GONE);
		} else {
			// Name, grade and school go into the time text separated by tabs; the title text is
			// left untouched for success cases.
			timeText.setText(emptyIfNull(bean.getName())+"\t"+emptyIfNull(bean.getGrade())+"\t"+emptyIfNull(bean.getSchool_name()));
			contentText.setText(emptyIfNull(bean.getDescription()));
		}
	}

	/**
	 * 填充教师成就
	 * @param bean
	 */
	public void bindAchievement(TeacherAchievementList bean)
	{
		if (bean == null)
		{
			this.setVisibility(View.GONE);
		} else {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			Long take_time = bean.getTake_time();
			// Without a take time, only the achievement name is shown.
			if (take_time != null) {
				timeText.setText(sdf.format(new Date(take_time))+"\t"+emptyIfNull(bean.getAchievement_name()));
			} else {
				timeText.setText(emptyIfNull(bean.getAchievement_name()));
			}
			contentText.setText(emptyIfNull(bean.getDescription()));
		}
	}


	private String emptyIfNull(String str)
	{
		// Maps null to "" so that absent bean fields show as blank text.
		return str == null || "".equals(str) ? "" : str;
	}
}
