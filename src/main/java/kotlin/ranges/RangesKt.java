/*
 * Exposes Kotlin range helpers under one class name. Each method forwards unchanged to
 * RangesKt___RangesKt, which this class also extends. Separate float, int and long overloads are
 * chosen by Java's argument types.
 */
package kotlin.ranges;

import kotlin.jvm.JvmName;

import org.jetbrains.annotations.NotNull;

public final class RangesKt extends RangesKt___RangesKt {
    public static float coerceAtLeast(float f, float minimumValue) {
        return RangesKt___RangesKt.coerceAtLeast(f, minimumValue);
    }

    public static int coerceAtLeast(int i, int minimumValue) {
        return RangesKt___RangesKt.coerceAtLeast(i, minimumValue);
    }

    public static long coerceAtLeast(long j, long minimumValue) {
        return RangesKt___RangesKt.coerceAtLeast(j, minimumValue);
    }

    public static int coerceAtMost(int i, int maximumValue) {
        return RangesKt___RangesKt.coerceAtMost(i, maximumValue);
    }

    public static long coerceAtMost(long j, long maximumValue) {
        return RangesKt___RangesKt.coerceAtMost(j, maximumValue);
    }

    /**
     * Clamps the value into the closed range. For example, coerceIn(15, 0, 10) gives 10 and
     * coerceIn(-2, 0, 10) gives 0. Kotlin throws IllegalArgumentException when the minimum exceeds
     * the maximum.
     */
    public static int coerceIn(int i, int minimumValue, int maximumValue) {
        return RangesKt___RangesKt.coerceIn(i, minimumValue, maximumValue);
    }

    public static long coerceIn(long j, long minimumValue, long maximumValue) {
        return RangesKt___RangesKt.coerceIn(j, minimumValue, maximumValue);
    }

    public static long coerceIn(long j, @NotNull ClosedRange<Long> range) {
        return RangesKt___RangesKt.coerceIn(j, range);
    }

    @NotNull
    public static IntProgression downTo(int to, int downTo) {
        return RangesKt___RangesKt.downTo(to, downTo);
    }

    @JvmName(name = "intRangeContains")
    public static boolean intRangeContains(@NotNull ClosedRange<Integer> closedRange, long value) {
        return RangesKt___RangesKt.intRangeContains(closedRange, value);
    }

    @NotNull
    public static IntProgression step(@NotNull IntProgression intProgression, int step) {
        return RangesKt___RangesKt.step(intProgression, step);
    }

    /**
     * The result excludes the second argument, so until(0, 3) covers 0, 1 and 2. downTo above
     * counts downward from its first argument.
     */
    @NotNull
    public static IntRange until(int to, int until) {
        return RangesKt___RangesKt.until(to, until);
    }
}
