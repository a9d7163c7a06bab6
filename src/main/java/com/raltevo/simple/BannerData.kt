package com.raltevo.simple

/**
 * The product page's banner pictures.
 */
object BannerData {
    val items = listOf(R.drawable.sub_banner_1, R.drawable.sub_banner_2)
}
