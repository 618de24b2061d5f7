package com.lorvador.bemyteacher.common.chat;

/**
 * TitlePopup 弹出列表中的一项
 */
public class PopupItem {
}
