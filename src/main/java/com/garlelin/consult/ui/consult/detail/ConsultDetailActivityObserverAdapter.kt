/*
 * Wraps a one-argument function as a LiveData Observer, and each onChanged value is passed
 * straight to that function.
 */
package com.garlelin.consult.ui.consult.detail

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

public class ConsultDetailActivityObserverAdapter public constructor(
  `function`: Function1<Any?, Unit>
) : Observer<Any?>, FunctionAdapter {
  private val `function`: Function1<Any?, Unit>

  init {
    this.function = function
  }

  /**
   * Two adapters are equal when they wrap the same function, and hashCode uses that function too,
   * so wrappers around one function compare and hash alike.
   */
  public override fun equals(other: Any?): Boolean = (other is Observer<*> && other is
      FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate())

  public override fun getFunctionDelegate(): Function<*> = function

  public override fun hashCode(): Int = getFunctionDelegate().hashCode()

  public override fun onChanged(p0: Any?) {
    function(p0)
  }
}
