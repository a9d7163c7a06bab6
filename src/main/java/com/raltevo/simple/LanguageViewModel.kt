/*
 * Builds the language list for a language picker, choosing its source by the calling page. The
 * from_page_sim_voice, from_page_document and from_page_webpage pages copy fixed lists from
 * LanguageList into new Language objects and publish them at once. Any other page uses
 * LanguageList.languages when it has entries. Otherwise it fetches the list for the device
 * language and reports the outcome through loadState. Both of those paths hand the list to
 * LanguageFilterCoroutine together with this view model. confirm ends a search and reloads the
 * page's list.
 */
package com.raltevo.simple

import androidx.lifecycle.ViewModel
import com.raltevo.simple.AppContext.getString
import androidx.lifecycle.viewModelScope
import com.alvolor.android.menu.bean.Language
import com.alvolor.android.menu.dialog.language.SearchData
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.util.Locale

class LanguageViewModel : ViewModel() {
    private val _languages = MutableStateFlow<List<Language>?>(null)
    /**
     * The getter returns the MutableStateFlow itself, so outside code can read the list and also
     * assign it.
     */
    val languages: MutableStateFlow<List<Language>?> get() = _languages

    // 更新状态管理
    private val _loadState = MutableStateFlow<Int?>(null)
    /**
     * Set to 0 when the remote fetch succeeds and -1 when it fails; the cached path and the fixed
     * pages leave it unchanged.
     */
    val loadState: MutableStateFlow<Int?> get() = _loadState
    private val _error = MutableStateFlow<String?>(null)
    val error: MutableStateFlow<String?> get() = _error
    private val languageRepository = LanguageNetAdapter()
    var job: Job? = null

    // 搜索结果: state -1 clears the search, 0 finds nothing, 1 carries the matches
    val searchData = MutableStateFlow<SearchData?>(null)
    /**
     * Cancelled by confirm before the search result is reset.
     */
    var searchJob: Job? = null

    fun loadLanguages(fromPage: String) {
        when (fromPage) {
            "from_page_sim_voice" -> {
                val list = mutableListOf<Language>()
                LanguageList.simVoiceLanguages.forEach { lang -> list.add(Language(lang.language, lang.name)) }
                _languages.value = list
                return
            }
            "from_page_document" -> {
                val list = mutableListOf<Language>()
                LanguageList.documentLanguages.forEach { lang -> list.add(Language(lang.language, lang.name)) }
                _languages.value = list
                return
            }
            "from_page_webpage" -> {
                val list = mutableListOf<Language>()
                // The shared LanguageList.webpageLanguages is filled with 16 defaults only while
                // empty, so the fill happens once and later calls reuse it; the names are read
                // from string resources at that moment.
                LanguageList.webpageLanguages.apply {
                    // 如果为空则初始化
                    if (isEmpty()) {
                        addAll(arrayListOf(
                            Language("zh-CHS", getString(R.string.ts_main_chinese)),
                            Language("zh-CHT", getString(R.string.ts_main_china_tw)),

                            Language("en", getString(R.string.ts_yd_doc_en)),
                            Language("ja", getString(R.string.ts_yd_ja)),
                            Language("ko", getString(R.string.ts_yd_ko)),
                            Language("fr", getString(R.string.ts_yd_fr)),
                            Language("es", getString(R.string.ts_yd_es)),
                            Language("pt", getString(R.string.ts_yd_pt)),
                            Language("ru", getString(R.string.ts_yd_ru)),
                            Language("vi", getString(R.string.ts_yd_vi)),
                            Language("de", getString(R.string.ts_yd_de)),
                            Language("ar", getString(R.string.ts_yd_ar)),
                            Language("nl", getString(R.string.ts_yd_nl)),
                            Language("it", getString(R.string.ts_yd_it)),
                            Language("th", getString(R.string.ts_yd_th)),
                            Language("id", getString(R.string.ts_yd_id))
                        ))
                    }
                }
                // Entries are copied into new Language objects, so the published list is separate
                // from the shared one.
                list.addAll(LanguageList.webpageLanguages.map {
                    Language(it.language, it.name)
                })
                _languages.value = list
                return
            }else->{
                // The network fetch runs only while the shared cache is empty; its result is not
                // written back to LanguageList here.
                if (LanguageList.languages.isEmpty()) {
                    viewModelScope.launch {
                        val languageCode =
                            LocaleUtils.getLanguageName()
                        // Lowercasing with Locale.ROOT keeps the code independent of the device
                        // locale's case rules, such as the Turkish dotted i.
                        languageCode.lowercase(Locale.ROOT).let { languageCode ->
                            languageRepository.loadLanguages(languageCode, object : LanguageNetAdapter.LanguageCallback {
                                override fun onSuccess(languages: List<Language>) {
                                    _loadState.value = 0
                                    // Filtering runs in its own viewModelScope coroutine after
                                    // loadState is set, so loadState is already 0 when filtering
                                    // starts.
                                    viewModelScope.launch { LanguageFilterCoroutine(languages, this@LanguageViewModel).run()
                                    }
                                }

                                override fun onError() {
                                    _loadState.value = -1
                                }

                                // A missing response changes neither loadState nor the list.
                                override fun onNoResponse() {}
                            })
                        }
                    }
                }else {
                    val languages = LanguageList.languages
                    viewModelScope.launch { LanguageFilterCoroutine(languages, this@LanguageViewModel).run()
                    }
                }
            }
        }
    }


    /** Ends a search: the search field's result is cleared and the page's full list shows again. */
    fun confirm(fromPage: String) {
        // Cancelling first stops a running search from writing searchData after it has been reset
        // to state -1.
        searchJob?.cancel()
        searchData.value = SearchData(null, -1)
        loadLanguages(fromPage)
    }
}
