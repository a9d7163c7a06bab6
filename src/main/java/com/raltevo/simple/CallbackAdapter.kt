/*
 * Adapts one target object to four callback interfaces, casting it to whatever each callback needs
 * and delegating to a helper. The callback that fires decides what the target must be, so a
 * mismatched target fails with ClassCastException only at that moment.
 */
package com.raltevo.simple

import android.os.Bundle
import androidx.activity.result.ActivityResultCallback
import androidx.arch.core.util.Function
import androidx.fragment.app.FragmentKt
import androidx.fragment.app.FragmentResultListener
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.huawei.hmf.tasks.OnSuccessListener
import com.huawei.hms.iap.entity.IsEnvReadyResult
import com.tools.pay.platform.HWA

class CallbackAdapter(private val target: Any) :
    FragmentResultListener,
    Function<Any?, Any?>,
    ActivityResultCallback<Any?>,
    OnSuccessListener<Any?> {
    override fun onActivityResult(result: Any?) {
        val holder = target as ActivityResultHost
        // The incoming result is ignored; the permission set is copied into a new list before the
        // task gets it.
        holder.task.handleResult(ArrayList(holder.permissionBuilder.permissionSet))
    }

    override fun apply(input: Any?): Any? {
        return RoomDatabase.a(target as RoomDatabase, input as SupportSQLiteDatabase)
    }

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        FragmentKt.a(target as Function2<String, Bundle, Unit>, requestKey, bundle)
    }

    override fun onSuccess(result: Any?) {
        HWA.onEnvReadyResult(target as Function1<IsEnvReadyResult, Unit>, result as IsEnvReadyResult)
    }
}
