package com.lorvador.bemyteacher.event;

/**
 * 修改孩子信息的结果。
 */
public class PlainResult extends BaseDataHolder {
}
