/*
 * Gson TypeToken subclass that captures ProductItemBean as a reflective type for deserialization.
 */
package com.alvolor.android.menu.manager

import com.google.gson.reflect.TypeToken
import com.alvolor.android.menu.bean.ProductItemBean

class PreferentialBeanByJsonTypeToken: TypeToken<ProductItemBean>()
