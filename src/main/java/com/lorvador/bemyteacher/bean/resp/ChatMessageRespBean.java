package com.lorvador.bemyteacher.bean.resp;

/**
 * 发送消息   接受消息的返回值
 */
public class ChatMessageRespBean extends BaseRespBean {

}
