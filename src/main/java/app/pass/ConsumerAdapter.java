/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer, so it can be subscribed to a
 * stream. Each accepted value is forwarded to the function, and the function's result is
 * discarded.
 */
package app.pass;

import app.dialog.RewardViewModel;
import app.otp.SignUpViewModel;
import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Consumer that passes each value on to the wrapped function; every id behaves the same way.
 */
public final class ConsumerAdapter implements Consumer {

    /**
     * Set by whoever creates the adapter. Ids 0 through 9 and any other value all take the same
     * path: the function is checked for null and then invoked with the value.
     */
    public final int id;

    /**
     * Must be non-null by the time accept runs, or the null check throws.
     */
    public final Function1 function;

    public ConsumerAdapter(int id, Function1 function) {
        this.id = id;
        this.function = function;
    }

    @Override
    public void accept(Object p) {
        int id = this.id;
        Function1 function = this.function;
        switch (id) {
            case 0: {
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                // Any exception thrown by the function propagates out of accept to the stream.
                function.invoke(p);
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(p);
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(p);
                return;
            }
            case 3: {
                int $i$f$a = RewardViewModel.logLevel;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(p);
                return;
            }
            case 4: {
                int $i$f$a = SignUpViewModel.initialValue;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(p);
                return;
            }
            case 5: {
                int $i$f$a = SignUpViewModel.initialValue;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(p);
                return;
            }
            case 6: {
                int $i$f$a = SignUpViewModel.initialValue;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(p);
                return;
            }
            case 7: {
                int $i$f$a = SignUpViewModel.initialValue;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(p);
                return;
            }
            case 8: {
                int $i$f$a = SignUpViewModel.initialValue;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(p);
                return;
            }
            case 9: {
                int $i$f$a = SignUpViewModel.initialValue;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(p);
                return;
            }
            // Ids outside 0 to 9, including negative ones, land here and still invoke the
            // function.
            default: {
                int $i$f$a = SignUpViewModel.initialValue;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(p);
            }
        }
    }
}
