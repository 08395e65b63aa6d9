/*
 * Declares a callback that receives the boolean result of a sensitive-content check.
 */
package com.brivonex.commlib.ui.checkSensitive;

public interface CheckSensitiveListener {

    void checkSensitiveResult(boolean checkResult);
}
