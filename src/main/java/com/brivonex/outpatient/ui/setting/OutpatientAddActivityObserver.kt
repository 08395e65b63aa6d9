/*
 * Wraps a one-argument Kotlin function as a LiveData Observer, passing each onChanged value
 * straight to it.
 */
package com.brivonex.outpatient.ui.setting

class OutpatientAddActivityObserver(val function: Function1<Any?, kotlin.Unit>): androidx.lifecycle.Observer<Any?>, kotlin.jvm.internal.FunctionAdapter {
  override fun getFunctionDelegate(): kotlin.Function<*> = function

  /**
   * Equal whenever both sides wrap the same delegate function, and hashCode follows the delegate,
   * so the two stay consistent.
   */
  override fun equals(other: Any?): Boolean {
    if (other is androidx.lifecycle.Observer<*> && other is kotlin.jvm.internal.FunctionAdapter) {
      return getFunctionDelegate() == other.getFunctionDelegate()
    }
    return false
  }
  override fun hashCode(): Int = getFunctionDelegate().hashCode()
  override fun onChanged(value: Any?) {
    function.invoke(value)
  }

}
