/*
 * Builds the encrypted SharedPreferences store and moves single entries into it from the plain
 * store. PreferenceHelper calls startEncryption once per instance, and migratePreference for each
 * secure key that still has a plain copy. When startEncryption returns null, every migration
 * becomes a no-op.
 */
package com.galmetia.goshare.data.local.pref;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import java.io.IOException;
import java.security.GeneralSecurityException;

@SuppressWarnings("ConstantConditions")
public final class PreferenceMigration {
    public static final int version = 0;

    // Returns null when the master key or the encrypted preferences could not be created
    public static synchronized SharedPreferences startEncryption(Context context) {
        MasterKey masterKey = null;

        try {

            // The key lives in the Android Keystore, so repeated calls get the same key and can
            // read what earlier calls wrote.
            masterKey = new MasterKey.Builder(context)
                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                .build();

        } catch (GeneralSecurityException | IOException e) {
            e.printStackTrace();
            return null;
        }

        SharedPreferences encryptedPrefs = null;

        try {
            // Uses the file goshare_secret_pref, separate from goshare_pref. Key names are
            // encrypted with AES256_SIV, which is deterministic, so a given name always maps to
            // the same stored entry; values use AES256_GCM.
            encryptedPrefs = EncryptedSharedPreferences.create(
                context,
                "goshare_secret_pref",
                masterKey,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            );

        } catch (GeneralSecurityException | IOException e) {
            // On failure, encryptedPrefs stays null and that null is returned.
            e.printStackTrace();
        }

        return encryptedPrefs;
    }

    public static void migratePreference(SharedPreferences fromPrefs,
                                         SharedPreferences toPrefs,
                                         String key, Object value) {
        // Without an encrypted store the value stays where it is.
        if (toPrefs == null) return;
        // Only Boolean, String, Integer, Float and Long are handled; any other value, null
        // included, leaves both stores untouched. Each branch writes the copy before removing the
        // plain entry.
        if(value instanceof Boolean) {
            toPrefs.edit().putBoolean(key, (Boolean)value).apply();
            fromPrefs.edit().remove(key).apply();

        } else if(value instanceof String) {
            toPrefs.edit().putString(key, (String)value).apply();
            fromPrefs.edit().remove(key).apply();

        } else if(value instanceof Integer) {
            toPrefs.edit().putInt(key, (Integer)value).apply();
            fromPrefs.edit().remove(key).apply();

        } else if(value instanceof Float) {
            toPrefs.edit().putFloat(key, (Float)value).apply();
            fromPrefs.edit().remove(key).apply();

        } else if(value instanceof Long) {
            toPrefs.edit().putLong(key, (Long)value).apply();
            fromPrefs.edit().remove(key).apply();
        }
    }
}
