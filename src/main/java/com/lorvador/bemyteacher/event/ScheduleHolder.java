/*
 * Marker subclass of BaseDataHolder that adds no fields or methods.
 */
package com.lorvador.bemyteacher.event;

public class ScheduleHolder extends BaseDataHolder {
}
