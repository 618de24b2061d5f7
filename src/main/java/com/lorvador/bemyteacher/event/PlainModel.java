package com.lorvador.bemyteacher.event;

/**
 * 不带数据的事件：招聘修改页关闭后通知详情页重新加载。
 */
public class PlainModel {
}
