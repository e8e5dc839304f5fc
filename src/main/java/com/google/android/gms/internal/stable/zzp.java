package com.google.android.gms.internal.stable;

import unnamed.Logger;

/**
 * Forwards both throwables to Logger.addSuppressed unchanged, keeping th first.
 */
final class zzp extends zzl {
    @Override
    public final void zza(Throwable th, Throwable th2) {
        Logger.addSuppressed(th, th2);
    }
}
