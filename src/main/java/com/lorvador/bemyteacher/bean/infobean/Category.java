package com.lorvador.bemyteacher.bean.infobean;

/**
 * 消息分类
 */
public class Category {

}
