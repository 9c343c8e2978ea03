package scheduling;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.time.Clock;

import java.util.Map;
import java.util.Set;

public abstract class SchedulerConfig {
    public abstract Clock a();

    public abstract Map<Priority, a_2> c();

    /**
     * Delay grows by a factor of 3 per earlier attempt, is at least the time left until {@code time}
     * and at most the configured maximum.
     */
    public final long b(Priority key, long time, int attemptNumber) {
        long remaining = time - a().getTime();
        // The key must be present; a missing key throws NullPointerException on value.a().
        a_2 value = c().get(key);
        long baseDelay = value.a();
        int previousAttempts = attemptNumber - 1;
        long logBase = baseDelay > 1L ? baseDelay : 2L;
        // On attempt 1 the log argument is 0, giving -Infinity, so the factor stays 1.0.
        double factor = Math.max(1.0, Math.log(10000.0) / Math.log(logBase * previousAttempts));
        // For example, base 1000 on attempt 3 gives 9 × 1000 × about 1.21 ≈ 10900. That is then
        // raised to remaining and capped at c().
        return Math.min(Math.max((long) (Math.pow(3.0, previousAttempts) * baseDelay * factor), remaining), value.c());
    }

    public abstract static class a_2 {
        public abstract long a();

        public abstract Set<b_2> b();

        public abstract long c();

        public abstract static class a_3 {
        }
    }

    public enum b_2 {
        NETWORK_UNMETERED,
        DEVICE_IDLE,
        DEVICE_CHARGING;
    }
}
