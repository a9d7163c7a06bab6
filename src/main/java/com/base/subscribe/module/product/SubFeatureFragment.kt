/*
 * Hosts a screen whose layout is inflated and bound by hand, then wired to click listeners and
 * filled with user data. The Android lifecycle fixes the order: onCreate reads the source
 * argument, onCreateView builds viewBinding, onViewCreated reports a pay_show event and calls
 * initView, and onResume asks UserManager for user info through a UserInfoBinder. The VIP path
 * either shows a bind warning dialog or starts one-key login, and companion helpers finish the
 * activity or open the notice screen.
 */
package com.base.subscribe.module.product

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings

import com.base.subscribe.R
import com.base.subscribe.UserManager
import com.base.subscribe.dialog.VipBindWarnDialog
import com.base.subscribe.module.notice.MemberNoticeActivity
import com.google.android.material.imageview.ShapeableImageView
import com.raltevo.simple.AppContextHolder
import com.raltevo.simple.ClickDispatcher3
import com.raltevo.simple.DialogClickListener2
import com.raltevo.simple.LogcatLogger
import com.raltevo.simple.MultiPageClickRouter
import com.raltevo.simple.SubFeatureBinding
import com.raltevo.simple.SubFeatureLoginAction
import com.raltevo.simple.UserInfoBinder
import com.raltevo.simple.UserRepository

class SubFeatureFragment : Fragment() {

    /**
     * Set from the arguments in onCreate, and stays empty when the fragment has no arguments at
     * all.
     */
    var mSource: String = ""
    /**
     * Assigned only in onCreateView, so it must not be read before the view exists; initView and
     * initStatus depend on that order.
     */
    lateinit var viewBinding: SubFeatureBinding

    // Sizes the status bar placeholder to the top system window inset
    private fun initStatus() {
        viewBinding.viewStatus.let { view ->
            ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
                val params = view.layoutParams as ViewGroup.MarginLayoutParams
                // The placeholder's height follows the top inset on every inset dispatch, and the
                // insets are returned unchanged so other views still receive them.
                params.height = insets.systemWindowInsetTop
                view.layoutParams = params
                insets
            }
        }
    }

    /**
     * Called from onViewCreated after viewBinding is set; each listener is an object built from
     * this fragment plus a number, so what a click does is decided in those classes.
     */
    fun initView() {
        initStatus()
        viewBinding.backView.setOnClickListener(DialogClickListener2(this, 2))
        viewBinding.userInfoView.setOnClickListener(MultiPageClickRouter(this, 1))
        viewBinding.vipInstructionsView.setOnClickListener(ClickDispatcher3(this, 1))
    }

    /**
     * Acts only for a user who is not logged in: a VIP gets a warning dialog whose action is
     * SubFeatureLoginAction, and anyone else goes straight to doLogin. A logged-in user's click
     * does nothing, and no dialog appears while context is null.
     */
    fun onVipClick(v: View?) {
        if (!UserManager.isLogin()) {
            if (UserManager.isVip()) {
                context?.let { VipBindWarnDialog(it, SubFeatureLoginAction(this)).show() }
            } else doLogin()
        }
    }

    /**
     * The default applies only when the key is missing; newInstance always stores the key, so
     * newInstance() with no argument gives an empty mSource, not setting_page.
     */
    override fun onCreate(savedInstanceState: Bundle?) { super.onCreate(savedInstanceState); arguments?.let { mSource = it.getString(EXTRA_SOURCE, "setting_page") } }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_sub_feature, container, false)
        // Looks up every required child; the id of the first missing one is reported below
        var id = R.id.back
        // Any failed lookup leaves the run block through return@run, which skips the binding and
        // reaches the throw with id still naming the missing view. For example, if tv_vip_expired
        // is absent, the message names that id. Views that are checked but not kept only confirm
        // that the layout is complete.
        run {
            val back = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            id = R.id.iv_vip_badge
            val vipBadge = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            id = R.id.toolbar
            ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = R.id.tv_multiple_dec
            ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.tv_multiple_five
            ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.tv_multiple_four
            ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.tv_multiple_one
            ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.tv_multiple_six
            ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.tv_multiple_three
            ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.tv_multiple_two
            ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.tv_multiple_web
            ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.tv_vip_expired
            val vipExpired = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.tv_vip_instructions
            val vipInstructions = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.tv_vip_introduce_title
            ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.tv_vip_manager
            val vipManager = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.user_avatar
            val userAvatar = ViewBindings.findChildViewById<ShapeableImageView>(view, id) ?: return@run
            id = R.id.user_info_area
            val userInfoArea = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = R.id.user_name
            val userName = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.view_status
            val viewStatus = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            // The root must be a LinearLayout, otherwise the cast throws ClassCastException
            // instead of the missing-view error.
            viewBinding = SubFeatureBinding(view as LinearLayout, back, vipBadge, vipExpired, vipInstructions, vipManager, userAvatar, userInfoArea, userName, viewStatus)
            return viewBinding.root
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * Refreshes user data each time the screen resumes, not only on first display.
     */
    override fun onResume() { super.onResume(); parseUserInfo() }

    /**
     * Runs after onCreateView, so the event is reported each time the view is recreated, and
     * initView can use viewBinding.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) { super.onViewCreated(view, savedInstanceState); LogcatLogger.log("XhReport", "event = pay_show"); AppContextHolder.onEvent("pay_show", null, false); initView() }

    /**
     * Does nothing while the fragment is not attached to an activity.
     */
    fun doLogin() { activity?.let { UserRepository.loginWithOneKey(it) } }

    fun parseUserInfo() { UserManager.fetchUserInfo(UserInfoBinder(this)) }

    @Keep companion object {

        const val EXTRA_SOURCE: String = "source"

        @JvmStatic
        fun newInstance(source: String = ""): SubFeatureFragment { return SubFeatureFragment().apply { arguments = Bundle().apply { putString(EXTRA_SOURCE, source) } } }

        private const val TAG = "SubFeatureFragment"

        fun onBackClick(fragment: SubFeatureFragment, view: View) {
            // Finishes the whole host activity rather than removing only this fragment.
            fragment.activity?.finish()
        }

        fun onNoticeClick(fragment: SubFeatureFragment, view: View) {
            // Starts MemberNoticeActivity from the fragment's context with no extras or options,
            // and is skipped while the fragment is detached.
            fragment.context?.let { ContextCompat.startActivity(it, Intent(it, MemberNoticeActivity::class.java), null) }
        }

    }

}
