package com.raltevo.simple;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.alvolor.android.menu.R;
import com.alvolor.android.menu.module.setting.WebClientActivity;

/**
 * Agreement dialog with two linked documents and agree and disagree buttons.
 */
public final class ComplaintDialog extends Dialog {
    public AppCompatTextView contentText;
    public ComplaintDialogCallback listener;
    public AppCompatTextView agreeButton;
    public AppCompatTextView disagreeButton;

    public ComplaintDialog(@NonNull Context context) {
        super(context, 2131820951);
        // Neither back nor outside taps dismiss it, so only the buttons can close it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override // android.app.Dialog
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427433);
        this.contentText = findViewById(R.id.content);
        this.agreeButton = findViewById(2131230810);
        this.disagreeButton = findViewById(2131231702);
    }

    @Override // android.app.Dialog
    public final void onStart() {
        super.onStart();
        // The titles are wrapped in 《 》 here and passed into the format, so the same text can be
        // located in the result.
        String automaticRenewalProtocol = "《" + getContext().getString(2131755807) + "》";
        String userProtocol = "《" + getContext().getString(2131755885) + "》";
        String content = getContext().getString(2131755806, automaticRenewalProtocol, userProtocol);
        SpannableString spannableString = new SpannableString(content);

        // The format string must contain both placeholders. Otherwise indexOf yields -1 and
        // setSpan throws.
        int index = content.indexOf(automaticRenewalProtocol);
        int index2 = content.indexOf(userProtocol);

        LinkSpan linkSpan = new LinkSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Bundle bundle = new Bundle();
                // The link opens WebClientActivity with the "url" and "title" bundle keys.
                bundle.putString("url", getContext().getResources().getString(2131755808));
                bundle.putString("title", getContext().getString(2131755807));
                WebClientActivity.WebClientLauncher.launch(getContext(), bundle);
            }
        };
        // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge is not linked.
        spannableString.setSpan(linkSpan, index, automaticRenewalProtocol.length() + index, 33);
        LinkSpan linkSpan2 = new LinkSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("url", getContext().getResources().getString(2131755882));
                bundle.putString("title", getContext().getString(2131755885));
                WebClientActivity.WebClientLauncher.launch(getContext(), bundle);
            }
        };
        spannableString.setSpan(linkSpan2, index2, userProtocol.length() + index2, 33);
        this.contentText.setText(spannableString);
        // Without LinkMovementMethod, taps never reach the spans' onClick.
        this.contentText.setMovementMethod(LinkMovementMethod.getInstance());

        // The listeners are set in onStart, after onCreate has found the views, and are replaced
        // each time the dialog starts.
        this.agreeButton.setOnClickListener(new ClickDispatcher4(this, 4));
        this.disagreeButton.setOnClickListener(new ClickHandler(this, 1));
    }

    public interface ComplaintDialogCallback {
        void onAgree();

        void onDisagree();
    }
}
