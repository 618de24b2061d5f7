/*
 * Marker subclass of BaseDataHolder that adds no fields or methods, so it keeps whatever state and
 * behaviour the base class has.
 */
package com.lorvador.bemyteacher.event;

public class ArchiveHolder extends BaseDataHolder {
}
