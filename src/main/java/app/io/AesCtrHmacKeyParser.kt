/*
 * Turns key data carrying the Tink AesCtrHmacAeadKey type URL into a key object, and separately
 * looks up an optional FLAC extractor constructor by reflection. e checks the type URL and rejects
 * a non-zero version on the outer key and on both inner keys. It then copies values into a
 * parameters builder, and those parameters plus further values into a key builder. n returns null
 * unless the FLAC library reports that it is available. createRoute only wraps a string in
 * NavRoute.
 */
package app.io

import app.navigation.NavRoute
import com.google.android.gms.internal.ads.A20
import com.google.android.gms.internal.ads.D10
import com.google.android.gms.internal.ads.J10
import com.google.android.gms.internal.ads.M10
import com.google.android.gms.internal.ads.M20
import com.google.android.gms.internal.ads.Qs
import com.google.android.gms.internal.ads.Y70
import com.google.android.gms.internal.ads.Y_2
import com.google.android.gms.internal.ads.f0_2
import com.google.android.gms.internal.ads.g40
import com.google.android.gms.internal.ads.h50
import com.google.android.gms.internal.ads.p30
import com.google.android.gms.internal.ads.y70
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.security.GeneralSecurityException

class AesCtrHmacKeyParser : Y_2, p30 {
    companion object {
        @JvmStatic
        fun createRoute(
            route: String,
        ): NavRoute = NavRoute(route)
    }

    @Throws(GeneralSecurityException::class)
    override fun e(keyData: g40): Qs {
        // Data for any other key type is refused before any parsing, with IllegalArgumentException
        // rather than GeneralSecurityException.
        if (keyData.a != "type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey") {
            throw IllegalArgumentException("Wrong type URL in call to AesCtrHmacAeadProtoSerialization.parseKey")
        }
        try {
            val keyProto = h50
                .F(keyData.c, y70.c)

            if (keyProto.D() != 0) {
                throw GeneralSecurityException("Only version 0 keys are accepted")
            }
            if (keyProto.G().D() != 0) {
                throw GeneralSecurityException("Only version 0 keys inner AES CTR keys are accepted")
            }
            if (keyProto.H().D() != 0) {
                throw GeneralSecurityException("Only version 0 keys inner HMAC keys are accepted")
            }

            val builder = J10()
            builder.a(keyProto.G().H().f())
            builder.b(keyProto.H().I().f())
            builder.c(keyProto.G().G().D())
            builder.d(keyProto.H().H().D())
            builder.e = M20.a(keyProto.H().H().E())
            builder.f = M20.b(keyData.e)

            // The parameters are built first because the key builder takes them as its first
            // value.
            val params: M10 = builder.e()
            val keyBuilder = D10()
            keyBuilder.a = params
            keyBuilder.b = A20.c(keyProto.G().H().b())
            keyBuilder.c = A20.c(keyProto.H().I().b())
            keyBuilder.d = keyData.f
            return keyBuilder.a()
        } catch (e: Y70) {
            throw GeneralSecurityException("Parsing AesCtrHmacAeadKey failed")
        }
    }

    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    override fun n(): Constructor<out f0_2>? {
        // Both classes are looked up by name at call time, which keeps the FLAC decoder optional;
        // isAvailable is static, so invoke gets a null receiver.
        val isFlacLibraryAvailable =
            Class.forName("androidx.media3.decoder.flac.FlacLibrary")
                .getMethod("isAvailable")
                .invoke(null)
        // Comparing with true makes a null or non-Boolean result also return null.
        if (isFlacLibraryAvailable != true) {
            return null
        }
        // The constructor returned takes a single int argument.
        return Class
            .forName(/* name = */ "androidx.media3.decoder.flac.FlacExtractor")
            .asSubclass(f0_2::class.java)
            .getConstructor(Int::class.javaPrimitiveType)
    }
}
