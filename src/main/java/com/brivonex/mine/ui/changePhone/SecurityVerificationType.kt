/*
 * Event naming which verification page to show; defaults to page 1.
 */
package com.brivonex.mine.ui.changePhone

data class SecurityVerificationType(var verificationType: String = "PHONE_VERIFICATION")
