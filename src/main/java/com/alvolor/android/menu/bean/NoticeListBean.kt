package com.alvolor.android.menu.bean

const val ALI_AUTO_RENEWAL = "ali_auto_renewal"
const val ALI_UNSIGN_SUCCESS = "ali_unsign_success"
const val ALI_SIGN_SUCCESS = "ali_sign_success"

data class NoticeListBean(val curPage :Int, val pageSize:Int, val data :List<NoticeBean> )
