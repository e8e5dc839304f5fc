package com.google.android.gms.internal.stable;

import unnamed.ErrorReporter;

/**
 * Forwards both throwables to ErrorReporter.addSuppressed unchanged, keeping th first.
 */
final class zzp extends zzl {
    @Override
    public final void zza(Throwable th, Throwable th2) {
        ErrorReporter.addSuppressed(th, th2);
    }
}
