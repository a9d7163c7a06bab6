/*
 * Builds a login warning dialog styled from PhoneLoginHelper.mLoginWarnDialogRes: onCreate sets
 * the lazily inflated layout, applies any configured colours, text sizes and button labels, then
 * formats a paragraph with the app name and the 《》-wrapped user agreement and privacy policy
 * titles, each made a clickable span. Confirm runs confirmCallback before dismissing, cancel only
 * dismisses, and show() does nothing for a finishing or destroyed activity.
 */
package com.raltevo.simple

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.res.TypedArray
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.jywell.phonelogin.PhoneLoginHelper
import com.jywell.phonelogin.R

class LoginWarnDialog(context: Context) : Dialog(context, R.style.pl_customDialog) {

    companion object {
        /**
         * Assigned as highlightColor, where ARGB 0 is fully transparent, so tapped links show no
         * highlight background.
         */
        const val DEFAULT_VALUE = 0X00000000
    }

    /**
     * Inflated on first access with the dialog's context; onCreate's setContentView is normally
     * that first access.
     */
    val binding: LoginWarnDialogBinding by lazy {
        LoginWarnDialogBinding.inflate(
            LayoutInflater.from(context)
        )
    }

    /**
     * Optional; invoked only by the confirm button, before the dialog dismisses.
     */
    var confirmCallback: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        // If obtainStyledAttributes throws, typedArray stays null and every attribute step below
        // is skipped, leaving layout defaults and string resources.
        var typedArray: TypedArray? = null
        try {
            typedArray = context.obtainStyledAttributes(
                PhoneLoginHelper.mLoginWarnDialogRes,
                R.styleable.PnLoginWarnDialog
            )
        } catch (e: Exception) {
            //ignore
        }
        //약정 텍스트 색상
        typedArray?.getColorStateList(R.styleable.PnLoginWarnDialog_pn_deal_text_custom_color)
            ?.let {
                binding.dialogProtocolTxt.setTextColor(it)
            }
        //약정 텍스트 크기
        typedArray?.getDimension(
            R.styleable.PnLoginWarnDialog_pn_deal_text_size,
            AppUtils.dpToPx(14F).toFloat()
        )
            ?.let {
                // getDimension returns pixels, so COMPLEX_UNIT_PX keeps the size from being scaled
                // again as sp.
                binding.dialogProtocolTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
            }

        //취소 버튼 텍스트
        typedArray?.getString(R.styleable.PnLoginWarnDialog_pn_button_cancel_text)
            ?.let {
                // A blank label keeps the text from the layout.
                if (it.isNotBlank()) {
                    binding.dialogBtnCancel.text = it
                }
            }
        //취소 버튼 크기
        typedArray?.getDimension(
            R.styleable.PnLoginWarnDialog_pn_button_cancel_text_size,
            AppUtils.dpToPx(16F).toFloat()
        )
            ?.let {
                binding.dialogBtnCancel.setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
            }
        //취소 버튼 색상
        typedArray?.getColorStateList(R.styleable.PnLoginWarnDialog_pn_button_cancel_text_color)
            ?.let {
                binding.dialogBtnCancel.setTextColor(it)
            }

        //확인 버튼 텍스트
        typedArray?.getString(R.styleable.PnLoginWarnDialog_pn_button_confirm_text)
            ?.let {
                if (it.isNotBlank()) {
                    binding.dialogBtnComfirm.text = it
                }
            }
        //확인 버튼 크기
        typedArray?.getDimension(
            R.styleable.PnLoginWarnDialog_pn_button_confirm_text_size,
            AppUtils.dpToPx(16F).toFloat()
        )
            ?.let {
                binding.dialogBtnComfirm.setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
            }
        //확인 버튼 색상
        typedArray?.getColorStateList(R.styleable.PnLoginWarnDialog_pn_button_confirm_text_color)
            ?.let {
                binding.dialogBtnComfirm.setTextColor(it)
            }

        //앱 제목
        val appName = typedArray?.getString(R.styleable.PnLoginWarnDialog_pn_title_name) ?: ""

        // Falls back to the string resource when the attribute is missing or blank; the user
        // agreement below follows the same rule.
        var privacyPolicy =
            typedArray?.getString(R.styleable.PnLoginWarnDialog_pn_privacy_policy_text)
                ?: context.getString(R.string.str_pl_privacy_policy)
        if (privacyPolicy.isBlank()) {
            privacyPolicy = context.getString(R.string.str_pl_privacy_policy)
        }
        var userAgreement =
            typedArray?.getString(R.styleable.PnLoginWarnDialog_pn_user_agreement_text)
                ?: context.getString(R.string.str_pl_str_protocol)
        if (userAgreement.isBlank()) {
            userAgreement = context.getString(R.string.str_pl_str_protocol)
        }
        // The brackets are part of each searched title, so they fall inside the clickable span.
        val tempPrivacyPolicy = StringBuilder("《").append(privacyPolicy).append('》').toString()
        val tempUserAgreement = StringBuilder("《").append(userAgreement).append('》').toString()
        // Argument order must match the resource's placeholders: app name, then user agreement,
        // then privacy policy.
        val txtInfo = context.getString(
            R.string.pl_str_login_dialog_info,
            appName,
            tempUserAgreement,
            tempPrivacyPolicy
        )
        //段落 (文字内容)
        val txtInfoSb = SpannableString(txtInfo)
        // The formatted text must contain both titles, since setSpan throws for a start of -1;
        // indexOf takes the first occurrence. E.g. in "Read 《Terms》 and 《Privacy》" the agreement
        // span covers 5 to 12.
        val privacyIndex = txtInfo.indexOf(tempPrivacyPolicy)
        val userIndex = txtInfo.indexOf(tempUserAgreement)
        // The attribute colour wins; otherwise the color_009EFF resource is used for both link
        // spans.
        val defaultColor = ContextCompat.getColor(context, R.color.color_009EFF)
        val urlColor = typedArray?.getColor(
            R.styleable.PnLoginWarnDialog_pn_deal_text_url_area_color,
            defaultColor
        ) ?: defaultColor
        //隐私政策
        val privacyNameClick = ProtocolLinkClickListener(urlColor, this, privacyPolicy)
        //用户协议
        val phoneLoginLinkClick = PhoneLoginLinkClickListener(urlColor, this, userAgreement)
        //将协议、隐私政策设置点击监听
        txtInfoSb.setSpan(
            privacyNameClick,
            privacyIndex,
            privacyIndex + tempPrivacyPolicy.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span to exactly the bracketed title.
        txtInfoSb.setSpan(
            phoneLoginLinkClick,
            userIndex,
            userIndex + tempUserAgreement.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        //去除点击时的高亮背景
        binding.dialogProtocolTxt.highlightColor = DEFAULT_VALUE

        //段落
        binding.dialogProtocolTxt.text = txtInfoSb
        //设置点击监听，使links生效
        binding.dialogProtocolTxt.movementMethod = LinkMovementMethod.getInstance()

        binding.dialogBtnCancel.setOnClickListener {
            dismiss()
        }

        // The callback runs first, so it sees the dialog still showing.
        binding.dialogBtnComfirm.setOnClickListener {
            confirmCallback?.invoke()
            dismiss()
        }
    }

    /**
     * Skips showing for an activity that is finishing or destroyed, and swallows
     * BadTokenException, so show() can silently do nothing.
     */
    override fun show() {
        if (context is Activity) {
            if ((context as Activity).isFinishing) {
                return
            }
            if ((context as Activity).isDestroyed) {
                return
            }
        }
        try {
            super.show()
        } catch (badTokenException: WindowManager.BadTokenException) {
            //ignore
        }
    }

}
