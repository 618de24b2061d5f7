package com.lorvador.bemyteacher.event;

import de.greenrobot.event.EventBus;

/**
 * 全局唯一的事件总线
 */
public class ServiceLocator {

	public static EventBus getInstance() {
		return EventBus.getDefault();
	}
}
