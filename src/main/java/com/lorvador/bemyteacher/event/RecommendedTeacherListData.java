package com.lorvador.bemyteacher.event;

/**
 * 推荐老师列表的结果。
 */
public class RecommendedTeacherListData extends BaseDataHolder {
}
