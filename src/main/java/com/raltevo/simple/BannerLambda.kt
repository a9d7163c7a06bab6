/*
 * A one-argument callback whose kind picks the job: kind 0 stores the given string in a shared
 * reference holder. Any other kind treats the argument as a banner position and shows that
 * banner's title and description, so the position must be inside bannerInfos.
 */
package com.raltevo.simple

import com.base.subscribe.module.product.MultProductFragment
import kotlin.jvm.internal.Ref

class BannerLambda(
    val target: Any?,
    val kind: Int,
) : Function1<Any?, Unit> {

    override fun invoke(integer: Any?) {
        when (kind) {
            0 -> {
                (target as Ref.ObjectRef<String?>).element = integer as String
            }
            else -> {
                val position = (integer as Number).toInt()
                val target = target as MultProductFragment
                target.viewBinding.title.text = target.bannerInfos[position].title
                target.viewBinding.describe.text = target.bannerInfos[position].describe
            }
        }
    }
}
