package com.raltevo.simple

/**
 * 作用：`{ ItemLayoutBinding.inflate(layoutInflater) }`
 */
class InflateBindingLambda(private val owner: LayoutFragment) : () -> ItemLayoutBinding {
    /**
     * Each call inflates a new binding; nothing is cached between invocations.
     */
    override fun invoke(): ItemLayoutBinding {
        return ItemLayoutBinding.inflate(owner.layoutInflater)
    }
}
