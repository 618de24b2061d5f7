/*
 * Declares a single hook that hands an Android Context to an implementation.
 */
package com.lorvador.bemyteacher.net;

import android.content.Context;

public interface ContextInitializer {
    void init(Context context);
}
