/*
 * Common presenter contract: a single start() hook, left empty by every presenter shown here.
 */
package com.brivonex.doctor.presenter;

public interface BasePresenter {
    void start();
}
