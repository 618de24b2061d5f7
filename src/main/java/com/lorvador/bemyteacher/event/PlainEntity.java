package com.lorvador.bemyteacher.event;

/**
 * 修改招聘的结果。
 */
public class PlainEntity extends BaseDataHolder {
}
