/*
 * Drives a simultaneous speech-translation screen. A recognizer feeds partial and final source and
 * target text into a live area, and each finished utterance is appended to a scrolling list. A
 * small state machine in _state (enter, speaking, editing) decides which view groups show, whether
 * the recognizer runs and how list rows are drawn, so updateViewState and adapter refreshes must
 * follow any change to it. Source and target languages live in the view model and are also
 * persisted as JSON strings in VoiceLanguageSp. Recognition stops in onPause and restarts in
 * onResume through resumePending, and permission checks come before the recognizer is prepared.
 */
package com.alvolor.android.menu.module.simultaneous

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvolor.android.menu.bean.Language
import com.raltevo.simple.ActionCallback
import com.raltevo.simple.AppContext
import com.raltevo.simple.AppCoroutineScope
import com.raltevo.simple.BaseBindingFragment
import com.raltevo.simple.CancelClickListener
import com.raltevo.simple.ClickDispatcher
import com.raltevo.simple.ClickDispatcher3
import com.raltevo.simple.ClickDispatcher4
import com.raltevo.simple.ClickHandler
import com.raltevo.simple.ClickRouter
import com.raltevo.simple.DialogClickListener2
import com.raltevo.simple.LoginAndSubClickRouter
import com.raltevo.simple.MultiClickListener
import com.raltevo.simple.MultiPageClickRouter
import com.raltevo.simple.CoroutineRequest
import com.raltevo.simple.LanguageRepository
import com.raltevo.simple.LangChoiceDialog
import com.raltevo.simple.LangDialogListener
import com.raltevo.simple.LanguageList
import com.raltevo.simple.LanguageObserver
import com.raltevo.simple.LocaleUtils
import com.raltevo.simple.VoiceAnimationHolder
import com.raltevo.simple.PermissionDecDialog
import com.raltevo.simple.PermissionDialog
import com.raltevo.simple.PermissionRequester
import com.raltevo.simple.SimulPresenter
import com.raltevo.simple.SpeechRecognizeListener
import com.raltevo.simple.R
import com.raltevo.simple.RequestExceptionHandler
import com.raltevo.simple.SimulViewModel
import com.raltevo.simple.SimultaneousLongClickListener
import com.raltevo.simple.SourceObserver
import com.raltevo.simple.ToastUtil
import com.raltevo.simple.TranslateReporter
import com.raltevo.simple.TypedObserver
import com.raltevo.simple.UserRepository
import com.raltevo.simple.VoiceLanguageSp
import com.raltevo.simple.VoiceTranslationCloser
import com.raltevo.simple.WindowInsetsPaddingListener
import com.raltevo.simple.YoudaoSpeechRecognizer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

class SimultaneousTranslationFragment : BaseBindingFragment<VoiceAnimationHolder>() {
  val logTag = "SimultaneousTranslationFragment"

  /**
   * Default source language property; initView declares a local of the same name, so this property
   * is not changed there.
   */
  var srcLanguage = Language("en", AppContext.getString(R.string.ts_yd_en))
  var targetLanguage: Language? = null
  val viewModel: SimulViewModel by viewModels()

  /**
   * Start time in milliseconds for the reports in asrCallback; elapsed time is divided by 100.0,
   * so 2500 ms elapsed is reported as 25.0.
   */
  var startTime = 0L

  /** 1. 刚进入页面,需要初始化界面,选择起始语言. */
  private val STATE_ENTER = 1
  /** 2. 说话中 */
  private val STATE_SPEaking = 2
  /** 3.编辑中 */
  private val STATE_EDITING = 3

  /**
   * Current screen state, one of the STATE_ values; it is read by updateViewState, the adapter and
   * the recognizer callback.
   */
  var _state = STATE_ENTER

  companion object {
    const val NO_STATE = 0
    /** 添加存储权限 */
    fun requestStoragePermission(frg: Fragment, frgLike: SimultaneousTranslationFragment) {
      // Requests the storage write permission; ActionCallback receives both the fragment that
      // started the request and this screen.
      PermissionRequester(frg).request("android.permission.WRITE_EXTERNAL_STORAGE")
        .start(ActionCallback(frgLike, frg))
    }
  }

  override fun getLayoutId(): Int {
    return R.layout.fragment_simultaneous_translation_layout
  }

  override fun initView(view: View) {
    // Observing with viewLifecycleOwner ties both language observers to the view rather than the
    // fragment.
    viewModel.srcLang.observe(viewLifecycleOwner, TypedObserver(0, SourceObserver(this)))
    viewModel.tgtLang.observe(viewLifecycleOwner, TypedObserver(1, LanguageObserver(this)))

    // 默认显示的源语言列表的语言和获得设置中选择的目标语言.
    val isLanguage = LocaleUtils.getLanguageName()
    val srcLanguage =
      VoiceLanguageSp.instance.getString("sim_source_language", "")
    val tgtLanguage = VoiceLanguageSp.instance.getSimTargetLanguage()

    // With no stored source, one is derived from the locale name: "zh-twn" in any case gives
    // zh-TWN with the public_lang_cn_hk label, any other name containing "zh" gives zh-CHS, and
    // anything else keeps the locale name as the code with the public_lang_en label, so "fr"
    // becomes Language("fr", that label).
    viewModel.srcLang.value = if (srcLanguage.isEmpty()) {
      var languageTwn = AppContext.getString(R.string.public_lang_en)
      var languageValueTwn = isLanguage
      if (isLanguage.contains("zh")) {
        val localeLowCase = isLanguage.lowercase(Locale.ROOT)
        if (localeLowCase == "zh-twn") {
          languageTwn = AppContext.getString(R.string.public_lang_cn_hk)
          languageValueTwn = "zh-TWN"
        } else {
          languageTwn = AppContext.getString(R.string.public_lang_cn)
          languageValueTwn = "zh-CHS"
        }
      } else {
        val localeLowCase = isLanguage.lowercase(Locale.ROOT)
        if (localeLowCase == "zh-twn") {
          languageTwn = AppContext.getString(R.string.public_lang_cn_hk)
          languageValueTwn = "zh-TWN"
        }
      }

      Language(languageValueTwn, languageTwn)
    } else {
      // A stored value is restored from the JSON written by update_view_lang or at the end of this
      // method.
      Gson().fromJson(srcLanguage, Language::class.java)
    }
    viewModel.tgtLang.value =
      Gson().fromJson(tgtLanguage, Language::class.java)

    val list = LanguageList.simVoiceLanguages

    val sourceLang = viewModel.srcLang.value
    val targetLang = viewModel.tgtLang.value

    val isLang = Language("en", "")

    // Index of an English entry with an empty name, the fallback for both languages; matching goes
    // through indexOf, so it depends on Language equality.
    val indexOfSource = list.indexOf(isLang)
    // The parsed source is replaced by the list's own entry when one matches; otherwise the
    // English fallback is used, and if that is absent too the parsed value stays.
    var srcIndex = list.indexOf(sourceLang)
    if (srcIndex != -1) {
      viewModel.srcLang.value = list[srcIndex]
    } else if (indexOfSource != -1) {
      viewModel.srcLang.value = list[indexOfSource]
    }

    // The same index variable is reused for the target; an unmatched target also falls back to
    // English, so source and target can both end up English.
    srcIndex = list.indexOf(targetLang)
    if (srcIndex != -1) {
      viewModel.tgtLang.value = list[srcIndex]
    } else if (indexOfSource != -1) {
      viewModel.tgtLang.value = list[indexOfSource]
    }

    // Both choices are written back so the stored values match the list entries just picked.
    VoiceLanguageSp.instance.putString("sim_source_language", Gson().toJson(viewModel.srcLang.value))
    VoiceLanguageSp.instance.putString("sim_target_language", Gson().toJson(viewModel.tgtLang.value))

    binding?.rootView?.let {
      ViewCompat.setOnApplyWindowInsetsListener(
        it,
        WindowInsetsPaddingListener(it, this)
      )
    }

    // State is reset each time the view is built, so a stale resume request does not restart
    // recognition.
    _state = STATE_ENTER
    resumePending = false

    binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
    binding?.recyclerView?.adapter = adapter

    binding?.backView?.setOnClickListener(LoginAndSubClickRouter(this, 7))

    binding?.voiceAnim?.setOnClickListener(ClickDispatcher4(this, 8))

    binding?.speakBtn?.setOnClickListener(ClickHandler(this, 7))

    binding?.clearBtn?.setOnClickListener(DialogClickListener2(this, 6))

    binding?.header?.thirdAvatar?.setOnClickListener(MultiPageClickRouter(this, 8))

    binding?.header?.secondaryAvatar?.setOnClickListener(ClickDispatcher3(this, 7))

    binding?.header?.avatar?.setOnClickListener(ClickRouter(this, 10))
    binding?.srcLangView?.setOnClickListener(CancelClickListener(this, 11))
    binding?.dstLangView?.setOnClickListener(ClickDispatcher(this, 11))
  }

  /**
   * Shows the language on the source label when srcDstPage is true, otherwise on the target label,
   * and stores it as JSON under the key that initView and the speech reports read back.
   */
  fun update_view_lang(language: Language, srcDstPage: Boolean) {
    if (srcDstPage) {
      binding?.srcLangView?.text = language.name
      VoiceLanguageSp.instance.putString("sim_source_language", Gson().toJson(language))
    } else {
      binding?.dstLangView?.text = language.name
      VoiceLanguageSp.instance.putString("sim_target_language", Gson().toJson(language))
    }
  }

  /** 权限 */
  fun requestPermission(fragment: Fragment) {
    // The block runs on the main dispatcher inside lifecycleScope; failures go to
    // RequestExceptionHandler, which holds the request, and onError shows a generic error toast.
    val request = CoroutineRequest<Any?>()
    request.block = {
      val localFragment = fragment
      if (localFragment is PermissionDecDialog) {
        localFragment.nameText?.setText(localFragment.getText(R.string.public_permission_speech_anytime_anyworld))
        localFragment.decText?.setText(localFragment.getText(R.string.public_permission_speech_anytime_anyworld_tip))
        AppCoroutineScope.scope.launch(AppCoroutineScope.context + Dispatchers.Main) {
          requestStoragePermission(localFragment, this@SimultaneousTranslationFragment)
        }
      } else {
        // If storage write permission is already granted, the recognizer is prepared at once
        // against the host activity; nothing happens if the fragment is detached.
        if (ContextCompat.checkSelfPermission(fragment.requireContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
          activity?.let {
            speechRecognizer.prepare(it)
          }
        } else {
          // Otherwise the explanation dialog is shown, and the request starts only once it has
          // appeared, so the request is tied to that dialog.
          PermissionDecDialog.PermissionDecDialogFactory.newInstance(R.string.public_permission_speech_anytime_anyworld, R.string.public_permission_speech_anytime_anyworld_tip)
            .show2(childFragmentManager, object : PermissionDecDialog.ShowListener {
              override fun onShown(dialog: PermissionDecDialog) {
                AppCoroutineScope.scope.launch(AppCoroutineScope.context + Dispatchers.Main) {
                  requestStoragePermission(dialog, this@SimultaneousTranslationFragment)
                }
              }
            })
        }
      }
    }
    request.onError = {
      ToastUtil.show(R.string.public_tip_error)
    }
    lifecycleScope.launch(RequestExceptionHandler(request)) {
      withContext(Dispatchers.Main) {
        request.block?.invoke(this)
      }
    }
  }

  /**
   * Holds the utterance currently being spoken; asrCallback updates it and the enter state clears
   * it.
   */
  val simulVoice = SimulVoiceEntity("", "")
  val adapter by lazy {
    TranslationAdapter()
  }
  /**
   * Entries read by buildSelectedText; only those with isSelect set contribute.
   */
  val selectedList = ArrayList<SimulVoiceEntity>()

  /**
   * Joins each selected entry as source, newline, target, newline; the selected pairs ("a","b")
   * and ("c","d") give "a\nb\nc\nd\n", and no selection gives an empty string.
   */
  fun buildSelectedText(): String {
    val buffer = StringBuffer()
    for (entity in selectedList) {
      if (entity.isSelect) {
        buffer.append(entity.srcContent)
        buffer.append("\n")
        buffer.append(entity.dstContent)
        buffer.append("\n")
      }
    }
    return buffer.toString()
  }

  /**
   * Commits a finished utterance to the list and charges free usage; null or blank source text is
   * dropped without counting.
   */
  fun onPauseCustom(translateResult: String?, dstText: String?) {
    translateResult ?: return
    if (translateResult.trim().isEmpty()) {
      return
    }
    // For non-VIP users each commit uses one free translation; the toast shows the remaining
    // count, or the out-of-quota message at zero or below.
    if (!UserRepository.isVip()) {
      LanguageRepository.LanguageRepositoryHolder.getInstance().incrementFreeUsedCount()
      val translateCount = LanguageRepository.LanguageRepositoryHolder.getInstance().getRemainingFreeCount()
      if (translateCount > 0) {
        ToastUtil.show(AppContext.getQuantityString(translateCount))
      } else {
        ToastUtil.show(AppContext.getString(R.string.public_translate_out))
      }
    }
    val simulVoiceEntity = SimulVoiceEntity(
      translateResult, dstText, false
    )
    // The entry is appended at the end, only that row is notified, and the list scrolls so the
    // newest row is visible.
    val position = adapter.items.size
    adapter.items.add(simulVoiceEntity)
    adapter.notifyItemRangeInserted(position,1)
    val itemCount = adapter.itemCount
    binding?.recyclerView?.scrollToPosition(itemCount - 1)
    
    // Read again after the increment above; with one use left before this call the count is now 0,
    // so recognition stops.
    val translateCount = LanguageRepository.LanguageRepositoryHolder.getInstance().getRemainingFreeCount()

    if (!UserRepository.isVip()  && translateCount <= 0) {
      // Only while the animation runs: it is reset to its first frame, the recognizer stops if
      // speaking, and the screen returns to the enter state.
      if (binding?.voiceAnim?.isAnimating == true) {
          binding?.voiceAnim?.cancelAnimation()
             binding?.voiceAnim?.setAnimation("lottie_voice_xx.json")
          binding?.voiceAnim?.progress = 0f
          if (_state == STATE_SPEaking) {
            speechRecognizer.stop()
            _state = STATE_ENTER
          }
          updateViewState()
      }

    }
  }



  /**
   * 状态变化更新UI
   */
  fun updateViewState() {
    // Every branch refreshes the whole adapter because rows are drawn from _state.
    when (_state) {
      // Entering clears the live texts and the current utterance; the empty view shows only when
      // the list has no items.
      STATE_ENTER -> {
        binding?.groupIdle?.visibility = View.VISIBLE
        binding?.groupVoice?.visibility = View.INVISIBLE
        binding?.hintView?.visibility = View.GONE
        binding?.clearBtn?.visibility = View.GONE
        binding?.emptyView?.visibility = if (adapter.items.size == 0) View.VISIBLE else View.GONE
        binding?.sourceText?.text = ""
        binding?.targetText?.text = ""
        simulVoice.srcContent = ""
        simulVoice.dstContent = ""
        adapter.notifyDataSetChanged()
      }
      STATE_SPEaking -> {
        binding?.groupIdle?.visibility = View.GONE
        binding?.groupVoice?.visibility = View.VISIBLE
        binding?.emptyView?.visibility = View.GONE
        adapter.notifyDataSetChanged()
      }
      // Editing only shows the hint and clear button; other views keep what the previous state
      // set.
      STATE_EDITING -> {
        binding?.hintView?.visibility = View.VISIBLE
        binding?.clearBtn?.visibility = View.VISIBLE
        adapter.notifyDataSetChanged()
      }
    }
  }

  fun showLangDialog(tag: String?, isSourcePage: Boolean) {
    val bundle = Bundle()
    // Mode 1900 opens the source list and 1901 the target list; the listener receives the inverse
    // flag, and a null tag is passed as an empty string.
    bundle.putInt("lang_mode", if (isSourcePage) 1900 else 1901)
    bundle.putString("from_page", "from_page_sim_voice")
    val oralDialog = LangChoiceDialog()
    oralDialog.arguments = bundle
    oralDialog.listener = LangDialogListener(!isSourcePage, this@SimultaneousTranslationFragment)
    oralDialog.showWithLanguages(childFragmentManager, tag ?: "", null)
  }


  var permissionDialog: PermissionDialog? = null

  fun showPermissionDialog(fragment: Fragment, permission: String) {
    // Only one permission dialog is kept; an open one is closed before a new one replaces it, and
    // nothing is shown without an attached context.
    if (permissionDialog?.isShowing == true) {
      permissionDialog?.dismiss()
    }
    val context = context ?: return
      permissionDialog = PermissionDialog(context)
    permissionDialog?.listener = VoiceTranslationCloser(fragment, this@SimultaneousTranslationFragment)

    permissionDialog?.show()
    // Only the exact string "RECORD_AUDIO" selects the audio texts; any other value gets the
    // storage texts.
    val text = getString(
      when (permission) {
        "RECORD_AUDIO" -> R.string.public_permission_capturing_tip
        else -> R.string.public_permission_storage_tip
      }
    )
    val info = getString(
      when (permission) {
        "RECORD_AUDIO" -> R.string.public_permission_record_audio_tip
        else -> R.string.public_permission_storage_tip_reason
      }
    )
    permissionDialog?.setTitleText(text)
    permissionDialog?.setInfoText(info)
  }


  /**
   * Set by onPause when recognition was running, so onResume can restart it.
   */
  var resumePending = false

  val asrCallback = object : SpeechRecognizeListener {
    // Whether the previous result was final; a final result is committed only when the next result
    // arrives.
    private var lastIsFinal = false
    override fun onAsrStop() {
    }

    // While speaking, if the previous result was final, the held utterance is committed through
    // onPauseCustom before the new text replaces it; results A (final) then B move A into the list
    // and show B live.
    override fun onAsrResult(translateResult: String, dstText: String, isFinal: Boolean) {
      val lastRetFinal = lastIsFinal
      if (_state == STATE_SPEaking) {
        when (lastRetFinal) {
          true -> onPauseCustom(simulVoice.srcContent, simulVoice.dstContent)
          else -> {}
        }
        simulVoice.srcContent = translateResult
        simulVoice.dstContent = dstText
        binding?.sourceText?.text = simulVoice.srcContent
        binding?.targetText?.text = simulVoice.dstContent

        // Each live result is also reported with code 1, the elapsed time and the stored
        // languages.
        if (simulVoice.srcContent != null && simulVoice.dstContent != null) {
          TranslateReporter.reportSpeechTranslate(1, (System.currentTimeMillis() - startTime) / 100.0,
            simulVoice.srcContent!!, VoiceLanguageSp.instance.getString("sim_source_language", ""), simulVoice.dstContent!!, VoiceLanguageSp.instance.getSimTargetLanguage())
        }
      }
      lastIsFinal = isFinal
    }


    // Reports code 0 with empty texts, marking the end of a session.
    fun onSessionEnd() {
      TranslateReporter.reportSpeechTranslate(0, (System.currentTimeMillis() - startTime) / 100.0,
        "", VoiceLanguageSp.instance.getString("sim_source_language", ""), "", VoiceLanguageSp.instance.getSimTargetLanguage())
    }

    override fun onAsrError() {}
  }

  /**
   * Created on first access, with asrCallback as its listener.
   */
  val speechRecognizer: SimulPresenter by lazy {
    YoudaoSpeechRecognizer(asrCallback)
  }

  /**
   * Keeps a reference to the fragment so binding can read _state.
   */
  inner class TranslationViewHolder(view: View, val owner: SimultaneousTranslationFragment) : RecyclerView.ViewHolder(view) {
    val srcText: AppCompatTextView = view.findViewById(R.id.tv_sim_src_view)
    val dstText: AppCompatTextView = view.findViewById(R.id.tv_sim_dst_view)
    val checkView: AppCompatImageView = view.findViewById(R.id.view_state)
  }

  inner class TranslationAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = ArrayList<SimulVoiceEntity>()

    override fun onCreateViewHolder(
      parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
      val itemView = layoutInflater.inflate(R.layout.item_sim_layout, parent, false)
      return TranslationViewHolder(itemView, this@SimultaneousTranslationFragment)
    }

    override fun getItemCount(): Int {
      return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
      holder as TranslationViewHolder
      val item = items[position]
      holder.run {
        checkView.run {
          // Selection marks show only in editing and mirror each item's isSelect; other states
          // hide and clear them.
          if (owner._state == STATE_EDITING) {
            visibility = View.VISIBLE
            isSelected = item.isSelect
          } else {
            visibility = View.GONE
            isSelected = false
          }
        }
      }

      holder.run {
          // State 2 is speaking; both lines then share one text color, and other states give them
          // separate colors.
          if (owner._state == 2) {
            srcText.setTextColor(Color.parseColor("#b3b3b3"))
            dstText.setTextColor(Color.parseColor("#b3b3b3"))
          } else {
            srcText.setTextColor(Color.parseColor("#808080"))
            dstText.setTextColor(Color.parseColor("#000000"))
          }
        srcText.text = item.srcContent
        dstText.text = item.dstContent
      }

      // Listeners are bound again on every bind so they point at the current item and holder.
      holder.itemView.setOnClickListener(MultiClickListener(holder.owner, holder, item, 0))
      holder.itemView.setOnLongClickListener(SimultaneousLongClickListener(holder.owner))
    }
  }

  override fun onDestroyView() {
    speechRecognizer.onDestroy()
    super.onDestroyView()
  }

  override fun onPause() {
    super.onPause()
    // Leaving while speaking stops recognition and marks a resume as pending; any other state
    // clears the flag.
    if (_state == STATE_SPEaking) {
      resumePending = true
      speechRecognizer.stop()
      _state = STATE_ENTER
    } else {
      resumePending = false
    }
  }

  override fun onResume() {
    super.onResume()
    if (resumePending) {
      // Recognition restarts only if the state is still enter: the recognizer is prepared against
      // the activity, started, and the state set to speaking; the flag is cleared in all cases.
      if (_state == STATE_ENTER) {
        activity?.let {
          speechRecognizer.prepare(it)
        }
        speechRecognizer.start()
        _state = STATE_SPEaking
      }
      resumePending = false
    }
  }

}
