/*
 * Declares an empty final class, with no fields or methods.
 */
package com.brivonex.diary_export;

public final class DiaryExportEntry {
}
