package com.lorvador.bemyteacher.bean.infobean;

/**
 * 字典类别解析结果
 */
public class TypeBean {

}
