package com.lorvador.bemyteacher.event;

/**
 * 不带数据的事件：招聘详情页关闭后通知列表刷新。
 */
public class PlainRecord {
}
