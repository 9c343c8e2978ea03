/*
 * Stand-in for androidx.security:security-crypto's MasterKey (1.1.0 API): the real one lives in the
 * Android keystore, which Robolectric does not provide. It keeps the Builder the code calls and holds
 * no key (see EncryptedSharedPreferences here).
 */
package androidx.security.crypto;

import android.content.Context;

import java.io.IOException;
import java.security.GeneralSecurityException;

public final class MasterKey {

    public enum KeyScheme { AES256_GCM }

    private MasterKey() {
    }

    public static final class Builder {
        public Builder(Context context) {
        }

        public Builder setKeyScheme(KeyScheme keyScheme) {
            return this;
        }

        public MasterKey build() throws GeneralSecurityException, IOException {
            return new MasterKey();
        }
    }
}
