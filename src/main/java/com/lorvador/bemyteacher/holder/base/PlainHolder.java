/*
 * Empty class with no fields, methods or declared superclass.
 */
package com.lorvador.bemyteacher.holder.base;

public class PlainHolder {
}
