/*
 * Adapts one Kotlin Function1 to two listener interfaces, so the same function can serve as a Play
 * services Task success listener or as a ThrowingConsumer. Both entry points end the same way: the
 * stored function is null-checked and then invoked with the incoming object. callbackType only
 * picks which branch of accept runs. Every branch, including the default, passes obj to the same
 * function, so the tag does not change what the function receives.
 */
package app.face.analysis;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.dialog.RewardViewModel;

import app.rental.OverlayBuilder;

import app.otp.SignUpViewModel;

import functional.ThrowingConsumer;

public final class CallbackWrapper implements OnSuccessListener, ThrowingConsumer {

    /**
     * Tag set by the creator. Values 1 to 8 and any other value all end by invoking function with
     * the argument.
     */
    public final int callbackType;
    /**
     * The single callback both interfaces forward to. It is final, so it is fixed at construction.
     */
    public final Function1 function;

    public CallbackWrapper(int callbackType, Function1 function) {
        this.callbackType = callbackType;
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        // the static value read in each case is not used further
        int value;
        Function1 callback;
        switch (this.callbackType) {
            case 1:
                callback = this.function;
                value = OverlayBuilder.initialValue;
                // Throws a NullPointerException naming the parameter if the function is null, so
                // invoke is never reached with a null callback.
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            case 2:
                callback = this.function;
                value = RewardViewModel.logLevel;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            case 3:
                callback = this.function;
                value = SignUpViewModel.initialValue;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            case 4:
                callback = this.function;
                value = SignUpViewModel.initialValue;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            case 5:
                callback = this.function;
                value = SignUpViewModel.initialValue;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            case 6:
                callback = this.function;
                value = SignUpViewModel.initialValue;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            case 7:
                callback = this.function;
                value = SignUpViewModel.initialValue;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            case 8:
                callback = this.function;
                value = SignUpViewModel.initialValue;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            // Any callbackType outside 1 to 8, such as 0 or -1, lands here and behaves like the
            // numbered cases.
            default:
                value = SignUpViewModel.initialValue;
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        // Task success results skip the callbackType switch and go straight to the function.
        Function1 function = this.function;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(obj);
    }

}
