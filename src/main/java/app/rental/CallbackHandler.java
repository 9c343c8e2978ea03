/*
 * Implements many small single-method callback interfaces in one class. The type passed to the
 * constructor selects the behaviour inside accept, apply and read, while getBackendName and
 * onFailure do not look at it. In apply, type 2 turns an HTTP response into a deferred Resource, 6
 * rethrows as a SynchronizationException, 7 advances a Cursor, and any other type encodes a
 * Payload to bytes. In read, type 9 parses JSON leniently and any other type parses it strictly.
 */
package app.rental;

import android.content.Context;
import android.database.Cursor;
import android.util.JsonReader;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.firebase.FirebaseCommonRegistrar;

import common.CollectionUtil;

import app.onboarding.editname.EditNameViewModel;

import encoders.Encoder;

import event.ContextProvider;
import event.Encoding;

import functional.ThrowingConsumer;
import functional.Transformer;

import http.ApiResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Objects;

import json.JsonCodec;

import app.model.UploadPrime;

import app.pass.PassViewModel;

import payment.card.PaymentViewModel;

import reactive.Deferred;

import reports.Payload;

import app.result2.Resource;

import serialization.ProtoHolder;

import store.SqliteStore;

import tech.velreto.tpdirect.callback.TPDGetPrimeFailureCallback;

import tracking.Tracker;

// Shared implementation of several small callbacks, selected by type.
public final class CallbackHandler implements ThrowingConsumer, Transformer, TPDGetPrimeFailureCallback, SqliteStore.Listener, Tracker.Listener, JsonCodec.Callback, ContextProvider {
    /**
     * Fixed per instance; each interface method reads only the values it recognises and sends the
     * rest to its default branch.
     */
    public final int type;

    public CallbackHandler(int i) {
        this.type = i;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.type;
        switch (i) {
            case 0:
                Resource resource = (Resource) obj;
                int i2 = RentalViewModel.DEFAULT_CODE;
                return;
            case 1:
                Throwable th = (Throwable) obj;
                int i3 = RentalState.DEFAULT_STATE;
                Objects.toString(th);
                return;
            default:
                Throwable th2 = (Throwable) obj;
                int i4 = EditNameViewModel.MAX_LENGTH;
                Objects.toString(th2);
                return;
        }
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.type;
        switch (i) {
            case 2:
                ApiResponse apiResponse = (ApiResponse) obj;
                int i2 = PaymentViewModel.INITIAL_CODE;
                // A non-200 status becomes an error Resource whose code is the status and whose
                // message is the response body text. For example, status 402 with body "declined"
                // gives Resource.error(402, "declined", null). Status 200 wraps the data as a
                // successful UploadPrime.
                int statusCode = apiResponse.getStatusCode();
                if (statusCode != 200) {
                    String string = apiResponse.body.string();
                    return Deferred.of(Resource.error(apiResponse.getStatusCode(), string, null));
                }
                return Deferred.of(Resource.success((UploadPrime) apiResponse.data));
            case 6:
                Throwable th = (Throwable) obj;
                Encoding encoding = SqliteStore.encoding;
                // Type 6 never returns normally. The incoming throwable becomes the cause of a
                // SynchronizationException with a fixed timeout message.
                throw new SynchronizationException("Timed out while trying to open db.", th);
            case 7:
                Cursor cursor = (Cursor) obj;
                // Moves the cursor one row forward and reports whether that row exists, so
                // repeated calls return true until the rows run out and then false.
                return Boolean.valueOf(cursor.moveToNext());
            default:
                // Types other than 2, 6 and 7 encode the Payload into memory with
                // ProtoHolder.ENCODER.
                Payload payload = (Payload) obj;
                Encoder encoder = ProtoHolder.ENCODER;
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                try {
                    encoder.encode(payload, outputStream);
                } catch (IOException unused) {
                }
                return outputStream.toByteArray();
        }
    }

    @Override
    public final String getBackendName(Context context) {
        // Asks the PackageManager which package installed this app. A null answer means no
        // installer is recorded and yields "". Any other name is passed through
        // FirebaseCommonRegistrar.safeValue.
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return installerPackageName != null ? FirebaseCommonRegistrar.safeValue(installerPackageName) : "";
    }

    @Override
    public final void onFailure(int i, String str) {
        // Does not use type; it only writes the failure code and message to the debug log.
        int i2 = PassViewModel.REQUEST_CODE;
        CollectionUtil.debug("getPrime onFailure - i: " + i + ", s: " + str);
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // Type 9 tolerates non-strict JSON through readValueLenient; every other type uses
        // readValue.
        switch (this.type) {
            case 9:
                return JsonCodec.readValueLenient(jsonReader);
            default:
                return JsonCodec.readValue(jsonReader);
        }
    }
}
