package com.lorvador.bemyteacher.activity;

/**
 * 教学日志详情页（ActivityTeachManager 按日志类型打开）。
 */
public class ActivityTeachReportDetail extends BaseActivity {
}
