package scheduling;

import rb.s_2;

/**
 * Critical section that stores the current time plus the delay for the context.
 */
public final class h_2 implements zb.a_2.a_3 {
    public final long c;
    public final s_2 b;
    public final i_2 a;

    public h_2(i_2 uploader, s_2 context, long delay) {
        this.a = uploader;
        this.b = context;
        this.c = delay;
    }

    @Override
    public Object execute() {
        i_2 uploader = this.a;
        s_2 context = this.b;
        long delay = this.c;
        // Same time rule as g_2 without events: now 5000 and delay 200 store 5200 for the context.
        uploader.c.G0(uploader.g.a() + delay, context);
        return null;
    }
}
