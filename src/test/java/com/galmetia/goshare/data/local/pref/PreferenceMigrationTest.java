/*
 * Runs under Robolectric and drives PreferenceMigration by hand. It first opens the encrypted
 * preferences through startEncryption. It then calls migratePreference once per key, passing the
 * plain and encrypted stores, the key and the value already read from the plain file. The asserts
 * then read both stores back, so the test relies on the migration writing and removing
 * synchronously enough to be seen on the next read.
 */
package com.galmetia.goshare.data.local.pref;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A token left in the plain "goshare_pref" file moves into the encrypted store and leaves the plain file. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PreferenceMigrationTest {

    @Test
    public void plainTokenMovesToTheEncryptedStore() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences plain = context.getSharedPreferences("goshare_pref", Context.MODE_PRIVATE);
        // apply() updates the in-memory map at once, so the getString on the migrate call below
        // already sees "old-refresh" even though the disk write may still be pending.
        plain.edit().putString("pref_key_refresh_token", "old-refresh").apply();

        SharedPreferences secret = PreferenceMigration.startEncryption(context);
        assertNotNull(secret);
        // The value is handed in apart from the key, so migratePreference writes what the fourth
        // argument holds; the "" default would only reach it if the put above were missing.
        PreferenceMigration.migratePreference(plain, secret, "pref_key_refresh_token", plain.getString("pref_key_refresh_token", ""));

        assertEquals("old-refresh", secret.getString("pref_key_refresh_token", ""));
        // Checking the plain store with contains() rather than getString() tells a removed key
        // apart from one set to the empty string.
        assertFalse(plain.contains("pref_key_refresh_token"));
        // Values of other types than the five handled ones stay where they are.
        plain.edit().putStringSet("pref_key_other", java.util.Collections.singleton("x")).apply();
        PreferenceMigration.migratePreference(plain, secret, "pref_key_other", plain.getStringSet("pref_key_other", null));
        assertFalse(secret.contains("pref_key_other"));
    }
}
