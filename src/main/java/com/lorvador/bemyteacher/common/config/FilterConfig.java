/*
 * Process-wide filter and session state kept in public static fields, plus static lookup tables
 * between the app's Chinese labels and their codes or values. Static blocks run once, in textual
 * order, when the class is first used, so each table is filled before any reader sees it. Several
 * maps hold both directions at once, label to code and code to label, which works only while no
 * label equals a code. Every field is public, static and non-final, so callers share and may
 * change all of it.
 */
package com.lorvador.bemyteacher.common.config;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FilterConfig {

	// 城市、区县
	public static String selectedCity = null;
	public static String selectedDistrict = null;
	// 科目
	public static String selectedSubject = null;
	// 年级
	public static String selectedGrade = null;
	// 筛选条件授课方式
	public static String selectedTeachingType = null;
	// 筛选条件性别筛选
	public static String selectedGenderText = null;
	// 筛选条件课程类型
	public static String selectedCourseType = null;
	// 筛选条件价格范围
	public static String selectedPriceText = null;
	// 筛选条件是否改变
	public static boolean isFilterChanged = false;
	public static boolean isFilterApplied = false;
	// 重置所有筛选条件
	public static boolean isFilterReset = false;
	// 排序方式
	public static int selectedSortIndex = -1;
    //排序
	public static String selectedSortText = null;
    //登录手机号
	public static String loginPhone = null;
	// 标签过滤
	public static String selectedLabelText = null;
	// 最后点击时间
	public static Long lastClickTime = 0L;
	//分页标识
	public static int pageIndex=0;
	//当前Activity
	public static Activity currentActivity = null;
	//底部菜单当前页
	public static int currentTab = 0;
	//正在刷新标志位
	public static boolean isRefreshing = false;
	
	public static String searchKeyword = null;
	//当前聊天对象的推送用户id
	public static String chatUserId = null;
	//最近一次推送绑定的用户id
	public static String pushUserId = null;
	//等级
	public static Integer selectedLevel = 0;
	
	// 状态
	public static HashMap<String, String> jobStatusLabels = new HashMap<String, String>();
	static {
		// Keys are the status codes "0" to "2", each with its own label.
		jobStatusLabels.put("0", "招聘中");
		jobStatusLabels.put("1", "招聘成功");
		jobStatusLabels.put("2", "招聘过期");
	}

	// 学历
	public static HashMap<String, String> degreeCodeMap = new HashMap<String, String>();
	static {
		// Both directions live in one map: get("本科") gives "3003" and get("3003") gives "本科".
		degreeCodeMap.put("专科", "3004");
		degreeCodeMap.put("本科", "3003");
		degreeCodeMap.put("研究生", "3008");
		degreeCodeMap.put("外教", "3005");
		degreeCodeMap.put("3004", "专科");
		degreeCodeMap.put("3003", "本科");
		degreeCodeMap.put("3008", "研究生");
		degreeCodeMap.put("3005", "外教");
	}

	// 课程科目
	public static Map<String, String> subjectCategoryMap = new HashMap<String, String>();
	static {
		// These codes are separate from degreeCodeMap's even where the digits coincide: 3005 is 小学
		// here but 外教 there, so look a code up only in its own map.
		subjectCategoryMap.put("不限", "3009");
		subjectCategoryMap.put("学前", "3006");
		subjectCategoryMap.put("小学", "3005");
		subjectCategoryMap.put("初中", "3001");
		subjectCategoryMap.put("高中", "3002");
		subjectCategoryMap.put("外语", "3008");
		subjectCategoryMap.put("艺术", "3007");
	}

	// 年级
	public static Map<String, String> gradeCodeMap = new HashMap<String, String>();
	static {
		// Each primary grade code is 小学's code 3005 followed by a two-digit grade number, 01 to
		// 06. The junior and senior maps follow the same rule with 3001 and 3002.
		gradeCodeMap.put("一年级", "300501");
		gradeCodeMap.put("二年级", "300502");
		gradeCodeMap.put("三年级", "300503");
		gradeCodeMap.put("四年级", "300504");
		gradeCodeMap.put("五年级", "300505");
		gradeCodeMap.put("六年级", "300506");
		// 不限 maps to null, so get returns null both for it and for an unknown label; containsKey
		// tells the two apart.
		gradeCodeMap.put("不限", null);
	}

	public static Map<String, String> juniorGradeCodeMap = new HashMap<String, String>();
	static {
		juniorGradeCodeMap.put("初一", "300101");
		juniorGradeCodeMap.put("初二", "300102");
		juniorGradeCodeMap.put("初三", "300103");
		juniorGradeCodeMap.put("不限", null);
	}

	public static Map<String, String> seniorGradeCodeMap = new HashMap<String, String>();
	static {
		seniorGradeCodeMap.put("高一", "300201");
		seniorGradeCodeMap.put("高二", "300202");
		seniorGradeCodeMap.put("高三", "300203");
		seniorGradeCodeMap.put("不限", null);
	}

	// 可以/否标签
	public static ArrayList<String> yesNoOptions = new ArrayList<String>();
	static {
		yesNoOptions.add("可以");
		yesNoOptions.add("否");
	}

	public static Map<String, String> yesNoValueMap = new HashMap<String, String>();
	static {
		// Both directions in one map, as with degreeCodeMap.
		yesNoValueMap.put("可以", "0");
		yesNoValueMap.put("否", "1");
		yesNoValueMap.put("0", "可以");
		yesNoValueMap.put("1", "否");
	}

	// 性别标签
	public static ArrayList<String> genderOptionsWithAny = new ArrayList<String>();
	static {
		genderOptionsWithAny.add("不限");
		genderOptionsWithAny.add("男");
		genderOptionsWithAny.add("女");
	}

	/**
	 * genderOptions and genderChoices hold equal contents but are separate lists, so changing one
	 * leaves the other as it is.
	 */
	public static ArrayList<String> genderOptions = new ArrayList<String>();
	static {
		genderOptions.add("男");
		genderOptions.add("女");
	}

	public static ArrayList<String> genderChoices = new ArrayList<String>();
	static {
		genderChoices.add("男");
		genderChoices.add("女");
	}

	// 性别编码
	public static Map<String, String> genderValueMap = new HashMap<String, String>();
	static {
		// genderLabelMap below is the exact inverse of this map, so the two have to be edited
		// together.
		genderValueMap.put("男", "0");
		genderValueMap.put("女", "1");
		genderValueMap.put("不限", "2");
	}
	public static Map<String, String> genderLabelMap = new HashMap<String, String>();

	static {
		genderLabelMap.put("0", "男");
		genderLabelMap.put("1", "女");
		genderLabelMap.put("2", "不限");
	}

	// 授课方式
	public static Map<String, String> teachingMethodMap = new HashMap<String, String>();
	static {
		// One direction only; teachingMethodBothMap holds these entries plus the reverse ones for
		// the same three codes.
		teachingMethodMap.put("老师上门", "0");
		teachingMethodMap.put("学生上门", "1");
		teachingMethodMap.put("协商地点", "2");
	}
	public static HashMap<String, String> teachingMethodBothMap = new HashMap<String, String>();

	static {
		teachingMethodBothMap.put("老师上门", "0");
		teachingMethodBothMap.put("学生上门", "1");
		teachingMethodBothMap.put("协商地点", "2");

		teachingMethodBothMap.put("0", "老师上门");
		teachingMethodBothMap.put("1", "学生上门");
		teachingMethodBothMap.put("2", "协商地点");
	}

	// 排序方式
	public static HashMap<String, String> sortByMap = new HashMap<String, String>();
	static {
		sortByMap.put("离我最近", "0");
		sortByMap.put("价格最低", "1");
		sortByMap.put("价格最高", "2");
		sortByMap.put("累计课时最高", "3");

	}

	/**
	 * Must stay declared above sortOptionsMap: its static block runs first, so the map stores this
	 * filled list rather than null.
	 */
	public static ArrayList<String> sortOrderOptions = new ArrayList<String>();
	static {
		sortOrderOptions.add("升序");
		sortOrderOptions.add("降序");
	}

	public static HashMap<String, String> sortOrderValueMap = new HashMap<String, String>();
	static {
		sortOrderValueMap.put("升序", "asc");
		sortOrderValueMap.put("降序", "desc");
	}
	
	//排序选项
	public static Map<String, ArrayList<String>> sortOptionsMap = new HashMap<String, ArrayList<String>>();
	static {
		sortOptionsMap.put("不限", null);
		// 评价, 累积课时 and 等级 share this one list instance, so changing it changes all three, while 不限
		// has no list.
		sortOptionsMap.put("评价",sortOrderOptions);
		sortOptionsMap.put("累积课时", sortOrderOptions);
		sortOptionsMap.put("等级", sortOrderOptions);
	}

	// 课程状态
	public static Map<String, String> courseStatusMap = new HashMap<String, String>();
	static {
		// Codes "1" and "2" share the label 已终止, so this map cannot be inverted without losing one
		// code.
		courseStatusMap.put("0", "正在进行");
		courseStatusMap.put("1", "已终止");
		courseStatusMap.put("2", "已终止");
	}

	// 总的标签
	public static Map<String, String> labelCodeMap = new HashMap<String, String>();
	static {
		// Holds 17 preschool, primary, junior and senior labels and their 17 codes in both
		// directions, 34 keys, using the same grade codes as the three grade maps above.
		labelCodeMap.put("托班", "300601");
		labelCodeMap.put("小班", "300602");
		labelCodeMap.put("中班", "300603");
		labelCodeMap.put("大班", "300604");
		labelCodeMap.put("幼儿园", "300605");

		labelCodeMap.put("一年级", "300501");
		labelCodeMap.put("二年级", "300502");
		labelCodeMap.put("三年级", "300503");
		labelCodeMap.put("四年级", "300504");
		labelCodeMap.put("五年级", "300505");
		labelCodeMap.put("六年级", "300506");

		labelCodeMap.put("初一", "300101");
		labelCodeMap.put("初二", "300102");
		labelCodeMap.put("初三", "300103");

		labelCodeMap.put("高一", "300201");
		labelCodeMap.put("高二", "300202");
		labelCodeMap.put("高三", "300203");

		labelCodeMap.put("300501", "一年级");
		labelCodeMap.put("300502", "二年级");
		labelCodeMap.put("300503", "三年级");
		labelCodeMap.put("300504", "四年级");
		labelCodeMap.put("300505", "五年级");
		labelCodeMap.put("300506", "六年级");

		labelCodeMap.put("300101", "初一");
		labelCodeMap.put("300102", "初二");
		labelCodeMap.put("300103", "初三");

		labelCodeMap.put("300201", "高一");
		labelCodeMap.put("300202", "高二");
		labelCodeMap.put("300203", "高三");

		labelCodeMap.put("300601", "托班");
		labelCodeMap.put("300602", "小班");
		labelCodeMap.put("300603", "中班");
		labelCodeMap.put("300604", "大班");
		labelCodeMap.put("300605", "幼儿园");
	}
	
	/**
	 * 价格筛选
	 */

	// 价格区间
	public static ArrayList<String> priceRangeOptions = new ArrayList<String>();
	static {
		priceRangeOptions.add("不限");
		priceRangeOptions.add("0-50元");
		priceRangeOptions.add("51-100元");
		priceRangeOptions.add("101-150元");
		priceRangeOptions.add("151-200元");
		priceRangeOptions.add("200元以上");
	}

	/**
	 * Every entry of priceRangeOptions has a key here. 不限 maps to null and a range label maps to
	 * its bounds, so 51-100元 gives "51-100", while 200元以上 keeps only "200"; year labels share the
	 * map.
	 */
	public static Map<String, String> priceRangeValueMap = new HashMap<String, String>();
	static {
		priceRangeValueMap.put("0-50元", "0-50");
		priceRangeValueMap.put("51-100元", "51-100");
		priceRangeValueMap.put("100以下/小时", "100");
		priceRangeValueMap.put("101-150元", "101-150");
		priceRangeValueMap.put("151-200元", "151-200");
		priceRangeValueMap.put("200元以上", "200");
		
		priceRangeValueMap.put("1年以内", "1");
		priceRangeValueMap.put("2年以内", "2");
		priceRangeValueMap.put("2年以上", "3");
		priceRangeValueMap.put("不限", null);
	}

	public static Map<String, Integer> hourlyRateLimitMap = new HashMap<String, Integer>();
	static {
		// 面议 and 不限 share the value 10, so a value here does not identify a single label.
		hourlyRateLimitMap.put("面议", 10);
		hourlyRateLimitMap.put("不限", 10);
		hourlyRateLimitMap.put("30以下/小时", 20);
		hourlyRateLimitMap.put("50以下/小时", 30);
		hourlyRateLimitMap.put("100以下/小时", 40);
		hourlyRateLimitMap.put("200以下/小时", 50);
		hourlyRateLimitMap.put("500以下/小时", 60);
		hourlyRateLimitMap.put("1000以下/小时", 70);
		hourlyRateLimitMap.put("1000以上/小时", 80);
	}

}
