/*
 * Maps elapsed seconds to the seconds left of a 15-second window: 0 gives 15, 5 gives 10, 15 gives
 * 0.
 */
package app.country;

import io.reactivex.functions.Function;

// 自定義轉換函數
public final class RemainingSecondsMapper implements Function<Long, Long> {
    @Override
    public Long apply(Long elapsedSeconds) {
        return 15L - elapsedSeconds;
    }
}
