/*
 * Wraps a list of Language entries, kept in the order given.
 */
package com.alvolor.android.menu.bean

data class LanguagesBean(val languages:List<Language>)
