/*
 * Chooses the bjca SDK environment and keeps a few values (client id, doctor id, environment,
 * arbitrary keys) in one private SharedPreferences file named by FILE_DEMO. getEnv derives a
 * default from a global config key, and getEnvType prefers a value stored in that file. Every
 * writer uses commit, so it blocks and reports success.
 */
package doctor.electronic.prescription_export.constant

import android.content.Context
import android.content.SharedPreferences

import cn.org.bjca.sdk.core.values.EnvType

import com.brivonex.database.keyvalue.DataUtil

object YwxManager {



    const val DOCTOR_ID = "doctor"

    const val CLIENT_ID = "clientId"

    const val FILE_DEMO = "demoFile"

    const val ENV_TYPE = "envType"

    fun getEnv(): EnvType {
        // Only the exact value "product", which is also used when the key is missing, selects
        // PUBLIC; for example "test" selects INTEGRATE.
        return if (DataUtil.getString("CONFIG_ENV", "product") == "product"
        ) {
            EnvType.PUBLIC
        } else {
            EnvType.INTEGRATE
        }
    }

    fun getEnvType(context: Context): EnvType {
        // The stored text must be an exact EnvType name, otherwise valueOf throws
        // IllegalArgumentException.
        return EnvType.valueOf(getString(context, ENV_TYPE, getEnv().toString())!!)
    }

    fun setClientId(context: Context, clientId: String?): Boolean {
        val editor = context.getSharedPreferences(FILE_DEMO, Context.MODE_PRIVATE).edit()
        editor.putString(CLIENT_ID, clientId)
        return editor.commit()
    }

    fun getClientId(context: Context, defaultId: String): String? {
        val sp = context.getSharedPreferences(FILE_DEMO, Context.MODE_PRIVATE)
        val result = sp.getString(CLIENT_ID, defaultId)
        // A stored empty string also falls back, so "" yields defaultId.
        return result?.run { if (length == 0) defaultId else result } ?: defaultId

    }

    /**
     * The value passed as clientId is stored under the DOCTOR_ID key.
     */
    fun setDoctorId(context: Context, clientId: String?): Boolean {
        val editor = context.getSharedPreferences(FILE_DEMO, Context.MODE_PRIVATE).edit()
        editor.putString(DOCTOR_ID, clientId)
        return editor.commit()
    }

    fun getDoctorId(context: Context): String? {
        val sp = context.getSharedPreferences(FILE_DEMO, Context.MODE_PRIVATE)
        // Returns "" when no doctor id was stored.
        return sp.getString(DOCTOR_ID, "")
    }

    fun getSharedPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences(FILE_DEMO, Context.MODE_PRIVATE)
    }

    fun getEditor(context: Context): SharedPreferences.Editor {
        return getSharedPreferences(context).edit()
    }

    /**
     * As an operator this allows YwxManager[context, key] = value; the commit result is discarded.
     */
    operator fun set(context: Context, key: String, value: String?) {
        val editor = getEditor(context)
        editor.putString(key, value)
        editor.commit()
    }

    fun getString(context: Context, key: String): String? {
        return getString(context, key, null)
    }

    fun getString(context: Context, key: String, def: String?): String? {
        val sp = getSharedPreferences(context)
        return sp.getString(key, def)
    }

}
