/*
 * Stand-in for androidx.security:security-crypto's EncryptedSharedPreferences (1.1.0 API). The real
 * library needs the Android keystore, which Robolectric does not provide ("AndroidKeyStore not
 * found"), so this keeps the same create(...) entry point over a plain SharedPreferences file: the
 * values are NOT encrypted here.
 */
package androidx.security.crypto;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.security.GeneralSecurityException;

public final class EncryptedSharedPreferences {

    public enum PrefKeyEncryptionScheme { AES256_SIV }

    public enum PrefValueEncryptionScheme { AES256_GCM }

    private EncryptedSharedPreferences() {
    }

    public static SharedPreferences create(Context context, String fileName, MasterKey masterKey,
                                           PrefKeyEncryptionScheme keyScheme, PrefValueEncryptionScheme valueScheme)
            throws GeneralSecurityException, IOException {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }
}
