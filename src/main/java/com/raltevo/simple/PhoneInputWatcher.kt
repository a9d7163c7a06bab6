/*
 * Keeps the phone input screen in step with what is typed: after each edit it shows or hides the
 * clear icon, enables the next button only for a number matching the mobile pattern, and shows an
 * error toast for eleven characters that fail it.
 */
package com.raltevo.simple

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import com.jywell.phonelogin.R
import com.jywell.phonelogin.page.fragment.PlPhoneInputFrag
import java.util.regex.Pattern

/**
 * 输入框变化监听器
 */
class PhoneInputWatcher(
    private val binding: PhoneInputBinding,
    private val fragment: PlPhoneInputFrag
) : TextWatcher {
    
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }
    
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // 输入框内容变化时，由 afterTextChanged 处理
    }
    
    override fun afterTextChanged(s: Editable?) {
        val phone = s?.toString()
        
        // Blank or whitespace-only text counts as empty, so the icon is hidden, the button
        // disabled, and no pattern check runs.
        if (phone.isNullOrBlank()) {
            binding.ivClearInput.visibility = View.GONE
            binding.nextButton.isEnabled = false
            return
        }
        
        binding.ivClearInput.visibility = View.VISIBLE
        // The pattern needs exactly 11 digits, a listed three-digit prefix then eight digits, so
        // 13812345678 passes while 12012345678 fails.
        val isValidPhone = phone.isNotEmpty() && Pattern.matches(
            "^((13[0-9])|(14[579])|(15[0-35-9])|(16[2567])|(17[0-35-8])|(18[0-9])|(19[0-35-9]))\\d{8}$",
            phone
        )
        binding.nextButton.isEnabled = isValidPhone
        
        // 如果长度达标但号码格式不对，提示错误
        if (phone.length == 11 && !isValidPhone) {
            Toast.makeText(fragment.requireContext(), R.string.str_pl_phone_err, Toast.LENGTH_SHORT).show()
        }
    }
}
