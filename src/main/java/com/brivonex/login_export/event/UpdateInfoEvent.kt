/*
 * Posts a single flag telling listeners whether user info needs updating.
 */
package com.brivonex.login_export.event

data class UpdateInfoEvent(var needUpdateInfo: Boolean = false)
