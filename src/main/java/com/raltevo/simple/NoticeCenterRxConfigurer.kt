/*
 * Fills a CoroutineRequest so that its block fetches contact details for the notice center
 * activity and ContactInfoHandler receives the success result.
 */
package com.raltevo.simple

import com.alvolor.android.menu.module.notice.NoticeCenterActivity

class NoticeCenterRxConfigurer(private val activity: NoticeCenterActivity) : (CoroutineRequest<Any?>) -> Unit {
    override fun invoke(config: CoroutineRequest<Any?>) {
        config.block = { FetchContactUsCoroutine(activity).fetch() }
        config.onSuccess = ContactInfoHandler(activity)
    }
}
