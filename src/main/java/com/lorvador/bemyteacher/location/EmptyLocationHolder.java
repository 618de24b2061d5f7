/*
 * Has no fields; only its type tells it apart from other BaseDataHolder events.
 */
package com.lorvador.bemyteacher.location;

import com.lorvador.bemyteacher.event.BaseDataHolder;

public class EmptyLocationHolder extends BaseDataHolder {
	
}
