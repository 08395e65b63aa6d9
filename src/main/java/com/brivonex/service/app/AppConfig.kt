/*
 * Holds the Application in a global object and, during init, runs a reflection step on API 28 and
 * above. init must run before anything reads application, because the lateinit property throws
 * until it is set.
 */
package com.brivonex.service.app

import android.annotation.SuppressLint
import android.app.Application
import android.os.Build

object AppConfig {

   lateinit var application: Application


    fun init(application: Application) {
        AppConfig.application = application
        closeAndroid10Dialog()
    }



    /**
     * Touches hidden framework members via reflection on API 28+ to keep the
     * private-API warning dialog from showing.
     */
    @SuppressLint("PrivateApi", "DiscouragedPrivateApi")
    fun closeAndroid10Dialog() {
        try {
            // On API 28+ both blocks only look up the hidden members and mark them accessible;
            // nothing is invoked.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val clazz = Class.forName("android.content.pm.PackageParser\$Package")
                val declaredConstructor = clazz.getDeclaredConstructor(String::class.java)
                declaredConstructor.isAccessible = true
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val clazz = Class.forName("android.app.ActivityThread")
                val m = clazz.getDeclaredMethod("currentActivityThread")
                m.isAccessible = true
            }
        } catch (e: Exception) {
            // Any reflection failure, such as a missing class or member, is printed and swallowed,
            // so init still completes.
            e.printStackTrace()
        }

    }

}
