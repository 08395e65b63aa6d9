package com.brivonex.net.observer;

/** The callbacks a BaseObserver hands a request's outcome to. */
public interface IObserver<T> {

    /** Subscribed, before any result. */
    default void onStart() {
    }

    void onSuccess(T t);

    /** Any failure, turned into a code and a message by ApiException. */
    void onError(int errorCode, String msg);

    /** After a successful stream ends. */
    default void onCompleted() {
    }
}
