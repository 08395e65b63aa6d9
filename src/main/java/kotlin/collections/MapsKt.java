/*
 * Gathers Kotlin map helpers under one class name. Each method here only forwards to
 * MapsKt__MapsKt or MapsKt__MapsJVMKt. The class extends MapsKt___MapsKt, so the statics it
 * inherits are reachable through MapsKt as well. Callers see a single entry point while the work
 * lives in the part classes.
 */
package kotlin.collections;

import java.util.Map;

import kotlin.Pair;
import kotlin.PublishedApi;
import kotlin.SinceKotlin;

import org.jetbrains.annotations.NotNull;

public final class MapsKt extends MapsKt___MapsKt {
    @PublishedApi
    @SinceKotlin(version = "1.3")
    @NotNull
    public static <K, V> Map<K, V> build(@NotNull Map<K, V> builder) {
        return MapsKt__MapsJVMKt.build(builder);
    }

    @PublishedApi
    @SinceKotlin(version = "1.3")
    @NotNull
    public static <K, V> Map<K, V> createMapBuilder(int capacity) {
        return MapsKt__MapsJVMKt.createMapBuilder(capacity);
    }

    @NotNull
    public static <K, V> Map<K, V> emptyMap() {
        return MapsKt__MapsKt.emptyMap();
    }

    @SinceKotlin(version = "1.1")
    public static <K, V> V getValue(@NotNull Map<K, ? extends V> map, K k) {
        // Kotlin's getValue throws NoSuchElementException for a missing key instead of returning
        // null. The cast to V is unchecked.
        return (V) MapsKt__MapsKt.getValue(map, k);
    }

    @PublishedApi
    public static int mapCapacity(int expectedSize) {
        return MapsKt__MapsJVMKt.mapCapacity(expectedSize);
    }

    /**
     * Java picks this non-varargs overload for a single pair. So mapOf(pair) goes to the JVM part,
     * while two or more pairs go to the varargs version below.
     */
    @NotNull
    public static <K, V> Map<K, V> mapOf(@NotNull Pair<? extends K, ? extends V> pair) {
        return MapsKt__MapsJVMKt.mapOf(pair);
    }

    @NotNull
    public static <K, V> Map<K, V> mapOf(@NotNull Pair<? extends K, ? extends V>... pairs) {
        return MapsKt__MapsKt.mapOf(pairs);
    }

    @NotNull
    public static <K, V> Map<K, V> mutableMapOf(@NotNull Pair<? extends K, ? extends V>... pairs) {
        return MapsKt__MapsKt.mutableMapOf(pairs);
    }

    @NotNull
    public static <K, V> Map<K, V> toMap(@NotNull Iterable<? extends Pair<? extends K, ? extends V>> toMap) {
        return MapsKt__MapsKt.toMap(toMap);
    }

    @SinceKotlin(version = "1.1")
    @NotNull
    public static <K, V> Map<K, V> toMap(@NotNull Map<? extends K, ? extends V> map) {
        return MapsKt__MapsKt.toMap(map);
    }

    @SinceKotlin(version = "1.1")
    @NotNull
    public static <K, V> Map<K, V> toMutableMap(@NotNull Map<? extends K, ? extends V> toMutableMap) {
        return MapsKt__MapsKt.toMutableMap(toMutableMap);
    }
}
