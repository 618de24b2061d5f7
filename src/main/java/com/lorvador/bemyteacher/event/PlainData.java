package com.lorvador.bemyteacher.event;

/**
 * 发布招聘的结果。
 */
public class PlainData extends BaseDataHolder {
}
