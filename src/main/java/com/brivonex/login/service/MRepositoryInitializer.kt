/*
 * Acts as a function object that builds a new LoginRepository on each call, wherever a () ->
 * LoginRepository factory is expected.
 */
package com.brivonex.login.service

import com.brivonex.login.net.LoginRepository

internal object MRepositoryInitializer : () -> LoginRepository {
    override fun invoke(): LoginRepository {
        return LoginRepository()
    }
}
