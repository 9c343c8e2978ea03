package scheduling;

import rb.s_2;

/**
 * Critical section that passes the events to the store, then stores the current time plus the delay for the context.
 */
public final class g_2 implements zb.a_2.a_3 {
    public final long d;
    public final s_2 c;
    public final Iterable b;
    public final i_2 a;

    public g_2(i_2 uploader, Iterable events, s_2 context, long delay) {
        this.a = uploader;
        this.b = events;
        this.c = context;
        this.d = delay;

    }

    @Override
    public Object execute() {
        i_2 uploader = this.a;
        Iterable events = this.b;
        s_2 context = this.c;
        // Both steps run in one critical section, events first. The stored time is now plus delay,
        // for example 5000 + 200 = 5200.
        uploader.c.A0(events);
        long delay = this.d;
        uploader.c.G0(uploader.g.a() + delay, context);
        return null;
    }
}
