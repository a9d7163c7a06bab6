/*
 * Lists PaySdk's subscription records in a RecyclerView, with an empty-state view when there are
 * none. onResume sets up the list once per view, then queries again on every resume and replaces
 * the adapter's records.
 */
package com.base.subscribe.template

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.subscribe.R
import com.raltevo.simple.SubscribeRecordAdapter
import com.tools.pay.PaySdk
import kotlinx.coroutines.launch

/**
 * 开通记录: every paid order of the signed-in user.
 */
open class SubDefaultPaymentFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.template_fragment_sub_payment, container, false)

    override fun onResume() {
        super.onResume()
        val list = requireView().findViewById<RecyclerView>(R.id.sub_record_list)
        // The adapter stays on the list across resumes of the same view, so setup happens only the
        // first time.
        if (list.adapter == null) {
            list.layoutManager = LinearLayoutManager(list.context)
            list.adapter = SubscribeRecordAdapter(list.context)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // A null result leaves the list and the empty view as they were. The coroutine is
            // cancelled together with the view.
            val records = PaySdk.querySubscribeRecords() ?: return@launch
            val adapter = list.adapter as SubscribeRecordAdapter
            adapter.records.clear()
            adapter.records.addAll(records)
            adapter.notifyDataSetChanged()
            // An empty but non-null result shows the empty view, and any record hides it.
            requireView().findViewById<View>(R.id.sub_record_empty).visibility = if (records.isEmpty()) View.VISIBLE else View.GONE
        }
    }
}
