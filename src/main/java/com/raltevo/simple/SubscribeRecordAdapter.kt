/*
 * Shows a list of subscription purchase records, filling six text views from each record.
 * onCreateViewHolder inflates the item layout and looks up every required child view by ID in a
 * fixed order, the way generated view binding does. The first missing view aborts with an
 * exception that names it. Callers fill the public records list directly.
 */
package com.raltevo.simple

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.base.subscribe.R
import com.tools.pay.entity.SubscribeRecord

class SubscribeRecordAdapter(private val ctx: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list for getItemCount and onBindViewHolder. It is public and mutable, so whoever
     * changes it must also notify the adapter.
     */
    val records = ArrayList<SubscribeRecord>()

    /**
     * Binds the data to the views in the ViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns ItemViewHolder.
        val itemView = holder as ItemViewHolder
        val item = records[position]
        itemView.binding.apply {
            tvVipRecordTakeEffectTime.text = item.vipStartTimeStr
            tvVipRecordExpireTime.text = item.vipEndTimeStr
            tvVipRecordMemName.text = item.appName
            tvVipRecordPayWay.text = item.channelStr
            tvVipRecordPayTime.text = item.payTimeStr
            tvVipRecordOrderNum.text = item.transactionId
        }
    }

    /**
     * Creates a new ViewHolder by inflating the record item layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches item views itself.
        val view = LayoutInflater.from(ctx)
            .inflate(R.layout.item_open_record_layout, parent, false)
        // Id of the view currently looked up, reported if it is missing
        var id = R.id.llRecordFive
        // Each lookup sets id first. A null result returns from run early and leaves id on the
        // missing view, so execution falls through to the throw. When every view is found,
        // onCreateViewHolder returns from inside the block.
        run {
            // The six LinearLayouts are only checked for presence and are not passed to the
            // binding.
            ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.llRecordFour
            ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.llRecordOne
            ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.llRecordSix
            ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.llRecordThree
            ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.llRecordTwo
            ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.tvVipRecordExpireTime
            val tvVipRecordExpireTime =
                ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.tvVipRecordMemName
            val tvVipRecordMemName =
                ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.tvVipRecordOrderNum
            val tvVipRecordOrderNum =
                ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.tvVipRecordPayTime
            val tvVipRecordPayTime =
                ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.tvVipRecordPayWay
            val tvVipRecordPayWay =
                ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.tvVipRecordTakeEffectTime
            val tvVipRecordTakeEffectTime =
                ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            // The cast to ConstraintLayout throws ClassCastException if the layout root is another
            // type.
            return ItemViewHolder(
                ItemOpenRecordBinding(
                    view as androidx.constraintlayout.widget.ConstraintLayout,
                    tvVipRecordExpireTime,
                    tvVipRecordMemName,
                    tvVipRecordOrderNum,
                    tvVipRecordPayTime,
                    tvVipRecordPayWay,
                    tvVipRecordTakeEffectTime
                )
            )
        }
        // Reached only when a lookup failed. For example, if tvVipRecordPayWay is absent, id still
        // holds that value and the message names that resource.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Returns the total number of items in the adapter.
     */
    override fun getItemCount(): Int {
        return records.size
    }
}
