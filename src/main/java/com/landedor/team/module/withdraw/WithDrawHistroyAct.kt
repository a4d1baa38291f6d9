/*
 * Shows the withdrawal history list. On creation it sets up the list and title bar, subscribes to
 * the view model's LiveData, then asks the view model to fetch records. Each non-empty page that
 * arrives replaces the contents of historyList, which the adapter holds as its data, and the whole
 * list is redrawn.
 */
package com.landedor.team.module.withdraw

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.landedor.team.base.VMBaseActivity
import com.landedor.team.databinding.ActivityWithdrawBinding
import com.landedor.team.extenstions.getViewModel

class WithDrawHistroyAct :
    VMBaseActivity<ActivityWithdrawBinding, WithDrawHistroyViewModel>() {

    private lateinit var withdrawHistoryAdapter: WithdrawHistoryAdapter
    private var historyList = mutableListOf<WithDrawHistoryListBean>()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // initView must run before initObserver, because the observer reads the lateinit adapter
        // that initView assigns.
        initView()
        initObserver()
        viewModel.withdrawalRecords()
    }


    override fun getViewBinding(): ActivityWithdrawBinding {
        return ActivityWithdrawBinding.inflate(
            layoutInflater
        )
    }


    override val viewModel: WithDrawHistroyViewModel get() {
        return getViewModel(
                WithDrawHistroyViewModel::class.java
            )
    }

    private fun initObserver() {
        viewModel.historyBean.observe(this
        ) { it ->
            it?.let { historyData->
                if(historyData.list.isEmpty()) return@observe
                // An empty page returns early above, so the previous rows stay on screen.
                // Otherwise the list is replaced, not appended.
                historyList.clear()
                historyList.addAll(historyData.list)
                withdrawHistoryAdapter.setNewInstance(historyList)
                withdrawHistoryAdapter.notifyDataSetChanged()
            }
        }

    }

    private fun initView() {

        with(binding.recyclerView){
            layoutManager = LinearLayoutManager(this@WithDrawHistroyAct, RecyclerView.VERTICAL, false)
            // The adapter is built on the same historyList instance that the observer later clears
            // and refills.
            withdrawHistoryAdapter = WithdrawHistoryAdapter(historyList)
            adapter = withdrawHistoryAdapter
        }

        with(binding.includeTitle) {
            tvTitle.text = "提现记录"

            ivBack.setOnClickListener {
                finish()
            }
        }
    }


}
