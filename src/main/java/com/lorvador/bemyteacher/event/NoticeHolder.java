/*
 * Marker subclass of BaseDataHolder that adds no fields or methods of its own.
 */
package com.lorvador.bemyteacher.event;

public class NoticeHolder extends BaseDataHolder {
}
