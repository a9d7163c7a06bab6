/*
 * Shows a voice-translation conversation as a list in which each item is laid out left or right
 * according to its isLeft flag. setList replaces all data and redraws. Binding fills the source
 * and destination text and switches three Lottie views between downloading, playing and idle
 * states using alpha only. Binding also attaches fresh click and long-click listeners and the
 * current item listener to the holder. Every bound holder is recorded in boundHolders.
 */
package com.raltevo.simple

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.alvolor.android.menu.database.bean.VoiceTransBean
import java.util.HashSet

class VoiceTransAdapter(
    private val mContext: Context,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface VoiceItemListener {
        fun onItemClick(layout: LinearLayout, bean: VoiceTransBean, position: Int)
        fun onItemAction(actionType: Int, bean: VoiceTransBean)
    }

    var listener: VoiceItemListener? = null

    /**
     * Collects each holder passed to onBindViewHolder. Being a set, a holder that is rebound is
     * stored once.
     */
    val boundHolders = HashSet<RecyclerView.ViewHolder>()

    val data = ArrayList<VoiceTransBean>()

    /**
     * Replaces the whole list. Because item identities are not compared, the full redraw is used.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setList(list: List<VoiceTransBean>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }



    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        boundHolders.add(holder)
        val voiceHolder = holder as VoiceViewHolder
        
        val bean = data[position]
        //文本行内容
        voiceHolder.srcText.text = bean.srcContent
        voiceHolder.dstText.text = bean.dstContent
        //状态处理
        val idleView = voiceHolder.idleView
        val playingView = voiceHolder.playingView
        val downloadingView = voiceHolder.downloadingView

        // Downloading takes precedence over playing. All three views stay laid out and only their
        // alpha changes, and each branch sets every alpha because a recycled holder may carry
        // another item's state.
        val isDowning = bean.isDowning
        if (isDowning) {
            //下载中
            downloadingView.alpha = 1f
            playingView.alpha = 0f
            idleView.alpha = 0f
        } else {
            downloadingView.alpha = 0f
            //播放中
            if (bean.isPlaying) {
                playingView.alpha = 1f
                idleView.alpha = 0f

                // A repeat count of -1 makes the Lottie animation loop until the item is rebound
                // as idle.
                playingView.repeatCount = -1
                playingView.playAnimation()
            } else {
                //空闲
                playingView.repeatCount = 0
                // Cancelling leaves the animation mid-frame, so the progress is moved to 1 to rest
                // on the final frame before the view is hidden.
                playingView.cancelAnimation()
                playingView.progress = 1f

                playingView.alpha = 0f
                idleView.alpha = 1f
            }
        }

        //普通单击处理
        val clickListener = DispatchClickListener(bean,holder, 1)
        // Listeners are replaced on every bind, so a recycled holder acts on the bean it now shows
        // and not on its previous one.
        voiceHolder.clickArea.setOnClickListener(clickListener)

        //长按处理
        holder.itemView.setOnLongClickListener(VoiceItemLongClickListener(holder, bean))

        //设置监听
        voiceHolder.itemListener = listener
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val holder: VoiceViewHolder
        // Any view type other than TYPE_LEFT gets the right-side layout.
        if (viewType == TYPE_LEFT) {
            holder = LeftVoiceViewHolder(
                LayoutInflater.from(mContext)
                    .inflate(R.layout.item_voice_left_layout, parent, false)
            )
        } else {
            holder = RightVoiceViewHolder(
                LayoutInflater.from(mContext)
                    .inflate(R.layout.item_voice_right_layout, parent, false)
            )
        }
        return holder
    }

    override fun getItemCount(): Int = data.size


    companion object {
        const val TYPE_LEFT = 1

        const val TYPE_RIGHT = 2
    }

    override fun getItemViewType(position: Int): Int {
        // Left and right items use different layouts, so RecyclerView only recycles holders
        // between items on the same side.
        return if (data[position].isLeft) TYPE_LEFT else TYPE_RIGHT
    }



    /**
     * Both layouts must contain every id looked up here, since findViewById runs in the
     * constructor and a missing id fails when a non-null field is assigned.
     */
    open class VoiceViewHolder(
        itemView: View,
    ) : RecyclerView.ViewHolder(itemView) {
        companion object {
            const val DEFAULT_TYPE = 0

        }

        val srcText: TextView = itemView.findViewById(R.id.trans_voice_source)
        val dstText: TextView = itemView.findViewById(R.id.trans_voice_dst)

        val idleView: LottieAnimationView = itemView.findViewById(R.id.iv_play)
        val playingView: LottieAnimationView = itemView.findViewById(R.id.iv_playing)
        val downloadingView: LottieAnimationView = itemView.findViewById(R.id.iv_downloading)

        val contentLayout: LinearLayout = itemView.findViewById(R.id.voice_content)

        val clickArea: View = itemView.findViewById(R.id.collect_click)

        var itemListener: VoiceItemListener? = null
    }

    class RightVoiceViewHolder(
        itemView: View
    ) : VoiceViewHolder(itemView)

    class LeftVoiceViewHolder(
        itemView: View
    ) : VoiceViewHolder(itemView)
}
