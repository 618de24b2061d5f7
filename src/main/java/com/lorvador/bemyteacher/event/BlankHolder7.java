/*
 * Inherits everything from BaseDataHolder; only its class tells it apart.
 */
package com.lorvador.bemyteacher.event;

public class BlankHolder7 extends BaseDataHolder {

}
