package app.pass;

import app.model.TravelPassPlan;
import kotlin.jvm.internal.Intrinsics;
import rb.s_2;
import tech.velreto.tpdirect.callback.TPDLinePayGetPrimeSuccessCallback;
import scheduling.i_2;
import zb.a_2;

/**
 * Shared callback: as a LinePay prime callback it hands the prime and the pass plan to the view model;
 * as a critical section it passes the transport context on with the next attempt number.
 */
public final class PrimeSuccessTask implements TPDLinePayGetPrimeSuccessCallback, a_2.a_3 {

    public final int retryCount;

    /**
     * owner and payload depend on the role. They are PassViewModel and TravelPassPlan for
     * onSuccess, and i_2 and s_2 for execute. Mixing roles throws ClassCastException.
     */
    public final Object owner;
    public final Object payload;


    public PrimeSuccessTask(int retryCount, Object viewModel, Object passPlan) {
        this.retryCount = retryCount;
        this.owner = viewModel;
        this.payload = passPlan;
    }


    @Override
    public void onSuccess(String prime) {
        PassViewModel $this = (PassViewModel) this.owner;
        TravelPassPlan passPlan = (TravelPassPlan) this.payload;
        Intrinsics.checkNotNullParameter($this, "this$0");
        Intrinsics.checkNotNullParameter(passPlan, "$passPlan");
        $this.onLinePayPrimeReceived(passPlan, this.retryCount, prime);
    }

    @Override
    public Object execute() {
        i_2 $this = (i_2) this.owner;
        s_2 transportContext = (s_2) this.payload;
        // Hands the context on with the next attempt, for example retryCount 2 hands on 3.
        int retry = this.retryCount + 1;
        $this.d.a(transportContext, retry);
        return null;
    }
}
