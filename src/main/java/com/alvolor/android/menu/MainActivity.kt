package com.alvolor.android.menu

import android.content.Intent
import android.view.View
import com.alvolor.android.menu.event.MsgEvent
import com.alvolor.android.menu.module.setting.SettingActivity
import com.raltevo.simple.ActionRunnable
import com.raltevo.simple.ActionRunnable2
import com.raltevo.simple.BaseBindingActivity
import com.raltevo.simple.ClickUtils
import com.raltevo.simple.CountdownKeys
import com.raltevo.simple.HandlerUtils
import com.raltevo.simple.HomeCrownClickHandler
import com.raltevo.simple.HomeLayoutBinding
import com.raltevo.simple.MainActivityClickHandler
import com.raltevo.simple.MultiTaskRunnable
import com.raltevo.simple.ThrottledClickListener
import com.raltevo.simple.UserRepository
import com.raltevo.simple.VipExitAnimatorListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The home screen: the text translation page above a bottom bar whose entries open the document,
 * camera, simultaneous and voice screens, a crown to VIP and an entry to Settings; a red packet
 * offers VIP while its countdown runs.
 */
class MainActivity : BaseBindingActivity<HomeLayoutBinding>(R.layout.activity_main) {

    companion object {
        /** Whether the home page shows its bottom bar, and with it the red packet. */
        var homeRedPacketShown: Boolean = true

        /** Set by a VIP page when the user leaves it for home. */
        var returnedFromVip: Boolean = false
    }

    /** Set once the red packet has played, so it is not offered again. */
    var redPacketPlayed: Boolean = false

    override fun initViews() {
        EventBus.getDefault().register(this)
        // The voice entry is shown selected until its screen has opened (ActionRunnable(2) opens it
        // and clears the selection through RunnableDispatcher(1)).
        binding?.voiceTab?.setOnClickListener { setTab4Selected(true); ActionRunnable(this, 2).run() }
        // The simultaneous entry is shown selected until its screen has opened (DispatchRunnable(1)
        // clears it), as the document entry's MainActivityClickHandler does.
        binding?.simultaneousTab?.setOnClickListener { setTab3Selected(true); HandlerUtils.postDelayed(200L, MultiTaskRunnable(this, 0)) }
        binding?.cameraIcon?.setOnClickListener { ActionRunnable2(this, 2).run() }
        binding?.documentTab?.setOnClickListener(ThrottledClickListener(500L, MainActivityClickHandler(this)))
        // The crown: VIP status for a VIP, else the products; the Settings entry opens Settings.
        binding?.crownIcon?.let { ClickUtils.click(500L, it, HomeCrownClickHandler.instance) }
        findViewById<View>(R.id.setting_icon).setOnClickListener { startActivity(Intent(this, SettingActivity::class.java)) }
        // The red packet enters while the VIP offer counts down; its listener shows and wires it.
        if (!UserRepository.isVip() && CountdownKeys.isCountdownActive) binding?.redPacketBinding?.root?.animate()?.alpha(1f)?.setListener(VipExitAnimatorListener(this))?.start()
    }

    override fun onResume() {
        super.onResume()
        // Back from a VIP page: a user who has become VIP no longer sees the offer.
        if (returnedFromVip) {
            returnedFromVip = false
            if (UserRepository.isVip()) {
                binding?.redPacketBinding?.root?.visibility = View.GONE
            }
        }
    }

    fun setTab2Selected(selected: Boolean) {
        binding?.documentIcon?.isSelected = selected
        binding?.documentText?.isSelected = selected
    }

    fun setTab3Selected(selected: Boolean) {
        binding?.simultaneousIcon?.isSelected = selected
        binding?.simultaneousText?.isSelected = selected
    }

    fun setTab4Selected(selected: Boolean) {
        binding?.voiceIcon?.isSelected = selected
        binding?.voiceText?.isSelected = selected
    }

    /** Sets every bottom entry to the given selection, e.g. all off once a screen has opened. */
    fun refreshState(selected: Boolean) {
        setTab2Selected(selected)
        setTab3Selected(selected)
        setTab4Selected(selected)
    }

    /** MsgEvent(6): the VIP offer's countdown has ended, so the red packet goes. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMsgEvent(event: MsgEvent) {
        if (event.code == 6) {
            binding?.redPacketBinding?.root?.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
