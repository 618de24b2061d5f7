package com.lorvador.bemyteacher.bean.req;

import com.lorvador.bemyteacher.bean.BaseClientInfoBean;

/**
 * 查看推荐老师列表
 */
public class PRecommendationTeacherListReqBean extends BaseClientInfoBean {
	//直接调用基类info参数即可，没包含什么参数
}
