/*
 * Shows a full-screen list of daily withdrawal entries and hands one chosen entry back to the
 * caller. Tapping a row, or the row's button (which is routed through the same row listener),
 * checks that entry's status. Only a status of 1 passes the bean to the supplied
 * UserWithDailyListener and then closes the dialog. Rows with any other status ignore the tap. The
 * close icon, or cancelling, just dismisses without calling the listener.
 */
package com.landedor.team.module.dialog

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.landedor.team.R
import com.landedor.team.base.BaseDialogFragment
import com.landedor.team.databinding.DialogUserEveryWithdrawBinding
import com.landedor.team.module.main.adapter.WithdrawDailyAdapter
import com.landedor.team.module.main.bean.WithDrawDailyBean
import com.landedor.team.utils.logChunked
import com.landedor.team.utils.viewbindingdelegate.viewBinding

class UserEveryDayWithdrawDialog(
    val list: List<WithDrawDailyBean>,
    val userWithDailyListener: UserWithDailyListener
) : BaseDialogFragment() {

    /**
     * Built in initContent over a mutable copy of list, so the adapter never edits the
     * constructor's list.
     */
    private var adapter: WithdrawDailyAdapter? = null
    private val binding by viewBinding(DialogUserEveryWithdrawBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.dialog_app)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_user_every_withdraw, container)
    }

    override fun onStart() {
        super.onStart()
        // The window exists only once the dialog has started, so the full-screen size is applied
        // here rather than in onCreate.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setDialogCancelable(true)
    }

    override fun initContent(view: View, savedInstanceState: Bundle?) {
        binding.contentLayout.setBackgroundResource(R.color.transparent)
        binding.ivUserClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.tvFirst.text = Html.fromHtml("<font color=#151515>每日猜对</font><font color=#F64B96>100/200</font><font color=#151515>道题<br>即可获得一次提现机会</font>")
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        adapter = WithdrawDailyAdapter(list.toMutableList())
        binding.recyclerView.adapter = adapter
        // position indexes the constructor list, which lines up with the adapter's copy because
        // both hold the same order.
        adapter?.setOnItemClickListener { _, _, position ->
            val bean = list[position]
            // The listener runs before the dismiss, so the caller gets the bean while this dialog
            // is still attached.
            if (bean.status == 1) {// 可以抽奖
                logChunked("dev----可以正常抽奖提现")
                userWithDailyListener.onItemSelected(bean)
                dismissAllowingStateLoss()
            }
        }
        // The row's 提现 button takes the same path as the row.
        adapter?.setOnItemChildClickListener { a, v, position -> a.getOnItemClickListener()?.onItemClick(a, v, position) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
