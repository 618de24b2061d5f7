package com.lorvador.bemyteacher.event;

/**
 * 提交“给我找老师”的结果。
 */
public class PlainPayload extends BaseDataHolder {
}
