package com.lorvador.bemyteacher.activity;

/**
 * 教学日志报告详情页（ActivityTeachManager 对非1类型的日志打开，extra "diary"），显示与 ActivityTeachDetail 相同。
 */
public class ActivityTeachReportDetail extends ActivityTeachDetail {
}
