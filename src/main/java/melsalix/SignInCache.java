/*
 * Reads strings from the shared preferences file com.google.android.gms.signin and takes a
 * per-instance lock around each read. A static lock and a nullable static instance field sit
 * alongside it for keeping one shared cache.
 */
package melsalix;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.util.VisibleForTesting;

import java.util.concurrent.locks.ReentrantLock;

public final class SignInCache {
    public static final ReentrantLock CLASS_LOCK = new ReentrantLock();
    @Nullable
    public static SignInCache instance;

    public final ReentrantLock lock = new ReentrantLock();
    public final SharedPreferences preferences;

    @VisibleForTesting
    public SignInCache(Context context) {
        // Mode 0 is Context.MODE_PRIVATE.
        this.preferences = context.getSharedPreferences("com.google.android.gms.signin", 0);
    }

    @Nullable
    public final String getString(@NonNull String str) {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            return this.preferences.getString(str, null);
        } finally {
            reentrantLock.unlock();
        }
    }
}
