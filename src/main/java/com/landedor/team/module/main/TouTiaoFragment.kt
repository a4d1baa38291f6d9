/*
 * Hosts a news tab widget from DPHolder inside R.id.news_frame and passes pause and resume on to
 * the widget's own fragment. initView creates the widget and commits its fragment through the
 * child fragment manager, and onPause and onResume use newsWidget with !!, so they expect initView
 * to have run first.
 */
package com.landedor.team.module.main

import android.os.Bundle
import android.view.View
import com.bytedance.sdk.dp.DPWidgetNewsParams
import com.bytedance.sdk.dp.IDPNativeData
import com.bytedance.sdk.dp.IDPNewsListener
import com.bytedance.sdk.dp.IDPWidget
import com.landedor.team.R
import com.landedor.team.base.VMBaseFragment
import com.landedor.team.databinding.FragmentToutiaoBinding
import com.landedor.team.module.main.viewmodel.MineViewModel
import com.landedor.team.extenstions.getViewModel
import com.landedor.team.utils.viewbindingdelegate.viewBinding

class TouTiaoFragment :
    VMBaseFragment<MineViewModel>(R.layout.fragment_toutiao) {

    /**
     * The getter calls getViewModel on every access; nothing is cached in this class.
     */
    override val viewModel: MineViewModel?
        get() = getViewModel(MineViewModel::class.java)
    /**
     * Set only in initNewsWidget, which initView calls.
     */
    var newsWidget: IDPWidget? = null
    private val binding by viewBinding(FragmentToutiaoBinding::bind)

    private fun initNewsWidget() {
        newsWidget = DPHolder.getInstance().createNewsTabs(
            DPWidgetNewsParams.obtain().listener(object : IDPNewsListener() {
                // Likes from the news feed reach this listener but are not acted on.
                override fun onDPNewsLike(extras: Map<String, Any>?, data: IDPNativeData?) {

                }
            })
        )
    }

    override fun onPause() {
        super.onPause()
        if (newsWidget!!.fragment != null) newsWidget!!.fragment.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (newsWidget!!.fragment != null) newsWidget!!.fragment.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Runs after super has saved state, so whatever super stored under "android:fragments" is
        // replaced with null.
        outState.putParcelable("android:fragments", null)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        initNewsWidget()
        // commitAllowingStateLoss lets the replace run even after state is saved, though that
        // transaction may then be lost on restore.
        childFragmentManager.beginTransaction()
            .replace(R.id.news_frame, newsWidget!!.fragment)
            .commitAllowingStateLoss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
