package com.lorvador.bemyteacher.event;

/**
 * 修改个人信息的结果。
 */
public class PlainValue extends BaseDataHolder {
}
