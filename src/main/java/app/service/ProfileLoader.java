package app.service;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import app.model.PresignedUpload;
import app.result2.LoadState;
import app.result2.Resource;

/**
 * Produces a Resource<Void> for userId; the authorization header is read once, when a() runs, and
 * reused for the whole request.
 */
public final class ProfileLoader implements ObservableOnSubscribe<Resource<Void>> {

    public final AuthService api;
    public final String userId;

    public ProfileLoader(AuthService api, String userId) {
        this.api = api;
        this.userId = userId;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        String authHeader = this.api.preferences.getAuthorizationHeader();

        emitter.setDisposable(this.api.tokenApi.getImageUploadUrl(authHeader)
                .subscribeOn(Schedulers.io())
                // Was mapping.ResultTransform kind 20: the reply as a Resource.
                .map(Resource::fromResponse)
                .subscribeOn(Schedulers.io())
                // Was SuccessHandler kind 1 (ResultHandler.apply kind 1).
                .flatMap(resource -> upload(resource, userId))
                // Were MultiCallback kind 5 and DispatchingCallback kind 5.
                .subscribeWith(new ConsumerSingleObserver<Resource>(resource -> {
                    // On success the avatar flag is stored as true and the stream completes;
                    // otherwise the flag is set false and the response's error code is emitted.
                    if (resource.status == LoadState.SUCCESS) {
                        api.preferences.sharedPreferences.edit().putBoolean("pref_key_avatar_uploaded", true).apply();
                        emitter.onNext(Resource.success(null));
                        emitter.onComplete();
                    } else {
                        api.preferences.sharedPreferences.edit().putBoolean("pref_key_avatar_uploaded", false).apply();
                        emitter.onNext(Resource.error(resource.errorCode, "", null));
                    }
                }, err -> {
                    Objects.toString(err);
                    // On failure the avatar is marked as not uploaded before the error reaches the
                    // emitter.
                    api.preferences.sharedPreferences.edit().putBoolean("pref_key_avatar_uploaded", false).apply();
                    emitter.onError(err);
                })));
    }

    /**
     * Without data, the upload is skipped and the original error code and message are passed on
     * inside an already-built result; with a presigned URL the file at path is PUT there.
     */
    private Single<Resource> upload(Resource resource, String path) {
        if (resource.hasData()) {
            PresignedUpload presigned = (PresignedUpload) resource.data;
            // path is used as given; the file is read when the request body is written.
            RequestBody body = RequestBody.create(MediaType.parse(presigned.getContentType()), new File(path));
            // Was DispatchAdapter kind 23: the reply as a Resource.
            return api.tokenApi.uploadImage(presigned.getPresignedUrl(), body).subscribeOn(Schedulers.io())
                    .map(Resource::fromResponse);
        }
        return Single.just(Resource.error(resource.errorCode, resource.message, null));
    }
}
