/*
 * Marker subclass of BaseDataHolder that adds no fields or methods.
 */
package com.lorvador.bemyteacher.holder.base;

import com.lorvador.bemyteacher.event.BaseDataHolder;

public class PrimaryHolder extends BaseDataHolder {

}
