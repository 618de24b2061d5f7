package com.lorvador.bemyteacher.bean.resp;

/**
 * 发送消息时，接收到服务器的返回
 */
public class MessageArriveRespBean extends BaseRespBean {

}
