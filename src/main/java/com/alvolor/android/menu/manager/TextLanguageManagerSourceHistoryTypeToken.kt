/*
 * Gson TypeToken subclass that keeps the full List<Language> generic type at runtime.
 */
package com.alvolor.android.menu.manager

import com.google.gson.reflect.TypeToken
import com.alvolor.android.menu.bean.Language

class TextLanguageManagerSourceHistoryTypeToken : TypeToken<List<Language>>()
