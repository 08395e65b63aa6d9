/*
 * Declares an empty final class with no fields or methods.
 */
package com.brivonex.commlib.utils;

public final class PermissionInterceptor$$ExternalSyntheticApiModelOutline0 {}
