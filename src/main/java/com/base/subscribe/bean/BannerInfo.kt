package com.base.subscribe.bean

/**
 * A banner page of the multi-product page: its picture, title and description.
 */
class BannerInfo(val imgRes: Int, val title: String, val describe: String)
