/*
 * Holds a clock and a map of settings per priority, which SchedulerConfig reads through a() and
 * c() to compute delays. Equality and hashing use both fields.
 */
package scheduling;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.time.Clock;

import java.util.Map;

public final class b_2 extends SchedulerConfig {
  public final Clock clock;
  public final Map<Priority, SchedulerConfig.a_2> values;

  /**
   * Both arguments are required. The clock is checked first, so if both are null the error names
   * the clock.
   */
  public b_2(Clock clock, Map<Priority, SchedulerConfig.a_2> values) {
    if (clock == null) {
      throw new NullPointerException("Null clock");
    } else {
      this.clock = clock;
      if (values == null) {
        throw new NullPointerException("Null values");
      } else {
        this.values = values;
      }
    }
  }

  @Override
  public Clock a() {
    return this.clock;
  }

  @Override
  public Map<Priority, SchedulerConfig.a_2> c() {
    return this.values;
  }

  @Override
  public boolean equals(Object other) {
    boolean result;
    if (other == this) {
      result = true;
    } else if (other instanceof SchedulerConfig) {
      SchedulerConfig config = (SchedulerConfig)other;
      // Compares with any SchedulerConfig through its accessors, not only with this class.
      result = this.clock.equals(config.a()) && this.values.equals(config.c());
    } else {
      result = false;
    }

    return result;
  }

  @Override
  public int hashCode() {
    // Mixes the two field hashes with the multiplier 1000003, so equal configs hash alike.
    return (this.clock.hashCode() ^ 1000003) * 1000003 ^ this.values.hashCode();
  }

  @Override
  public String toString() {
    return "SchedulerConfig{clock=" + this.clock + ", values=" + this.values + "}";
  }
}
