/*
 * Holds an empty public class in the view package, with no fields, methods or behavior.
 */
package com.lorvador.bemyteacher.view;

public class EmptyView {
}
