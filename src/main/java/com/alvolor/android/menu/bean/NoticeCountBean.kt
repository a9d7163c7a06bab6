package com.alvolor.android.menu.bean

data class NoticeCountBean(val unread :Int)
