/*
 * Unwraps the AppUpgradeResponse envelope that a BaseObserver receives. A code of 200 passes the
 * inner data to the subclass's onSucceed, and any other code goes to onError with the server's
 * message.
 */
package com.brivonex.upgrade.net;

import com.brivonex.net.observer.BaseObserver;
import com.brivonex.upgrade.data.AppUpgradeResponse;

import org.jetbrains.annotations.Nullable;

public abstract class AppUpgradeRxObserver<T> extends BaseObserver<AppUpgradeResponse<T>> {

    @Override
    public void onSuccess(@Nullable AppUpgradeResponse<T> data) {
        // A null response calls neither onSucceed nor onError, but onCompleted still runs.
        if (data != null) {
            int code = data.getCode();
            if (code == 200) {
                this.onSucceed(data.getData());
            } else {
                this.onError(code, data.getMessage());
            }
        }
        this.onCompleted();
    }

    /**
     * Errors are ignored by default; subclasses override this to react to them.
     */
    @Override
    public void onError(int code, @Nullable String msg) {
    }

    public abstract void onSucceed(@Nullable T returnVal);

    @Override
    public void onStart() {

    }

}
