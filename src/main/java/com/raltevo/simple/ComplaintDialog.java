/*
 * Shows a modal consent dialog whose body text links to a privacy policy and a user agreement,
 * each opening an in-app web page. onCreate inflates the layout and looks up the text view and the
 * two buttons. onStart runs after onCreate on each show; it builds the linked text and attaches
 * the click listeners, so it depends on those lookups having been done first. Neither the back key
 * nor a touch outside can dismiss the dialog.
 */
package com.raltevo.simple;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.alvolor.android.menu.R;
import com.alvolor.android.menu.module.setting.WebClientActivity;

public final class ComplaintDialog extends Dialog {
    public AppCompatTextView contentText;
    /**
     * Receiver for agree and disagree outcomes; nothing in this class sets or calls it.
     */
    public ComplaintDialogCallback listener;
    public AppCompatTextView agreeButton;
    public AppCompatTextView disagreeButton;

    public ComplaintDialog(@NonNull Context context) {
        super(context, R.style.TSDialog);
        // With both flags off, neither a touch outside the dialog nor the back key closes it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override // android.app.Dialog
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacy_layout);
        this.contentText = findViewById(R.id.content);
        this.agreeButton = findViewById(R.id.agree);
        this.disagreeButton = findViewById(R.id.tv_disagree);
    }

    @Override // android.app.Dialog
    public final void onStart() {
        super.onStart();
        // Each title is wrapped in 《》 before it is formatted into the content, and the same
        // wrapped string is searched for afterwards, so each link covers the brackets as well as
        // the title.
        String privacyPolicy = "《" + getContext().getString(R.string.privacy_policy_title) + "》";
        String userAgreement = "《" + getContext().getString(R.string.user_agreement_title) + "》";
        String content = getContext().getString(R.string.privacy_dialog_content, privacyPolicy, userAgreement);
        SpannableString spannableString = new SpannableString(content);

        // indexOf finds the first occurrence only. The formatted content must contain both wrapped
        // titles: a -1 here makes setSpan throw IndexOutOfBoundsException. Example: if
        // privacyIndex is 10 and the wrapped title is 6 characters long, the link covers 10 to 16.
        int privacyIndex = content.indexOf(privacyPolicy);
        int agreementIndex = content.indexOf(userAgreement);

        // A click opens WebClientActivity with the policy URL and title passed as the "url" and
        // "title" bundle entries.
        LinkSpan privacyLink = new LinkSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("url", getContext().getResources().getString(R.string.privacy_policy_url));
                bundle.putString("title", getContext().getString(R.string.privacy_policy_title));
                WebClientActivity.WebClientLauncher.launch(getContext(), bundle);
            }
        };
        // SPAN_EXCLUSIVE_EXCLUSIVE: text inserted at either edge is not linked.
        spannableString.setSpan(privacyLink, privacyIndex, privacyPolicy.length() + privacyIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        LinkSpan agreementLink = new LinkSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("url", getContext().getResources().getString(R.string.user_agreement_url));
                bundle.putString("title", getContext().getString(R.string.user_agreement_title));
                WebClientActivity.WebClientLauncher.launch(getContext(), bundle);
            }
        };
        spannableString.setSpan(agreementLink, agreementIndex, userAgreement.length() + agreementIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.contentText.setText(spannableString);
        // Without LinkMovementMethod the TextView would not route taps to the LinkSpan click
        // handlers.
        this.contentText.setMovementMethod(LinkMovementMethod.getInstance());

        // Listeners are set again on every onStart, replacing those set on an earlier show.
        this.agreeButton.setOnClickListener(new ClickDispatcher4(this, 4));
        this.disagreeButton.setOnClickListener(new ClickHandler(this, 1));
    }

    public interface ComplaintDialogCallback {
        void onAgree();

        void onDisagree();
    }
}
