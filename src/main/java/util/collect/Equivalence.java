package util.collect;

import java.io.Serializable;
import java.util.function.BiPredicate;

/**
 * 等价
 */
public abstract class Equivalence<T> implements BiPredicate<T, T> {
    
    /**
     * a 与 b 是否等价
     */
    public final boolean equivalent(T a, T b) {
        // Identical references, including two nulls, count as equivalent without calling
        // doEquivalent.
        if (a == b) {
            return true;
        }
        // Exactly one side is null here, so doEquivalent never receives a null or a pair with the
        // same reference.
        if (a == null || b == null) {
            return false;
        }
        return doEquivalent(a, b);
    }

    /**
     * BiPredicate 的实现，等同于 equivalent
     */
    @Deprecated
    @Override
    public final boolean test(T t, T u) {
        // Delegates so that the null and identity shortcuts also apply when this is used as a
        // BiPredicate.
        return equivalent(t, u);
    }

    /**
     * 判断非空且不相同的 a 与 b 在某种关系下是否等价
     */
    public abstract boolean doEquivalent(T a, T b);

    /**
     * 返回 value 在该等价关系下的 hash 值
     */
    public abstract int hash(T value);

    /**
     * 等价性判断器：使用 == 判断
     * doEquivalent 的结果永远为 false
     */
    public static final class IdentityEquivalence extends Equivalence<Object> implements Serializable {

        /**
         * 单例
         */
        public static final IdentityEquivalence instance = new IdentityEquivalence();

        /** 永远返回 false，请用 == 判断是否相等 */
        @Override public final boolean doEquivalent(Object a, Object b) {
            // Always false, because equivalent has already returned true for the same reference
            // before reaching this.
            return false;
        }

        @Override public final int hash(Object value) {
            // Matches == equality, so two distinct objects that are equals still hash apart.
            return System.identityHashCode(value);
        }
        
    }

    /**
     * 等价性判断器 ，使用 equals 判断
     * doEquivalent 的结果即为 equals 方法的结果
     */
    public static final class EqualsEquivalence extends Equivalence<Object> implements Serializable {

        /**
         * 单例
         */
        public static final EqualsEquivalence instance = new EqualsEquivalence();

        @Override public final boolean doEquivalent(Object a, Object b) {
            // Both arguments are non-null when reached through equivalent.
            return a.equals(b);
        }

        @Override public final int hash(Object value) {
            // A null value throws NullPointerException here, so callers must not hash null with
            // this equivalence.
            return value.hashCode();
        }
        
    }
    
}
