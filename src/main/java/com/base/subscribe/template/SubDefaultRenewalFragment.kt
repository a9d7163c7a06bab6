/*
 * Default renewal page that inflates the template layout, supplies the default cancel-renewal
 * dialog and no loading dialog, and leaves both fetch callbacks empty.
 */
package com.base.subscribe.template

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.base.subscribe.R
import com.base.subscribe.base.SubBaseCancelRenewalDialog
import com.base.subscribe.base.SubBaseRenewalFragment

/**
 * 续订
 */
open class SubDefaultRenewalFragment : SubBaseRenewalFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.template_fragment_sub_renewal, container, false)
    }

    override fun fetchDataSuccess() {

    }

    override fun fetchDataFailed() {

    }

    override fun createCancelRenewalDialog(): SubBaseCancelRenewalDialog {
        // requireContext() throws when the fragment is not attached, so this must only be called
        // while the fragment is attached.
        return SubDefaultCancelRenewalDialog(requireContext())
    }

    override fun createLoadingDialog(): Dialog? {
        // Returning null means this page shows no loading dialog.
        return null;
    }

}
