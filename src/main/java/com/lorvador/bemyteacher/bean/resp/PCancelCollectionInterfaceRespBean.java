package com.lorvador.bemyteacher.bean.resp;

/**
 * 取消收藏老师返回值
 */
public class PCancelCollectionInterfaceRespBean extends BaseRespBean {

}
