package com.lorvador.bemyteacher.bean.req;

import com.lorvador.bemyteacher.bean.BaseClientInfoBean;

/**
 * 家长查看课程 列表   请求
 */
public class ParentsViewCourseListReqBean extends BaseClientInfoBean {

}
