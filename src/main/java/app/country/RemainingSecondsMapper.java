package app.country;

// 自定義轉換函數
public final class RemainingSecondsMapper implements dj.d_2 {
    @Override
    public Object apply(Object elapsedSeconds) {
        return 15L - (Long) elapsedSeconds;
    }
}
