/*
 * Stand-in for the desugar runtime's ThrowableExtension (com.google.devtools.build.android.desugar
 * .runtime, added by D8/desugar and not served): the call left behind by decompilation.
 */
package com.google.devtools.build.android.desugar.runtime;

public final class ThrowableExtension {

    public static void printStackTrace(Throwable throwable) {
        throwable.printStackTrace();
    }
}
