/*
 * Preference store under the name "TranslatorAudioControlSp", shared through one instance that is
 * created lazily and under a lock.
 */
package com.raltevo.simple

class AudioControlSp : PreferenceStore() {
    
    override fun getPreferenceName() = "TranslatorAudioControlSp"

    companion object {
        
        /**
         * 获取实例
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AudioControlSp()
        }
    }
}
