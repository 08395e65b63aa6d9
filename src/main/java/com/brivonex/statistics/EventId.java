/*
 * Exposes one shared EventId instance; the class declares no other state or methods.
 */
package com.brivonex.statistics;

import org.jetbrains.annotations.NotNull;

public final class EventId {

    public static final @NotNull EventId INSTANCE = new EventId();

}
