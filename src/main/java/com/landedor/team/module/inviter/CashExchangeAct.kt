/*
 * Lets the user turn account balance into withdrawal vouchers. The current points and balance come
 * from intent extras and are shown at the top. A text watcher recalculates the balance to be spent
 * on each edit and lowers the entry to a computed maximum when it is exceeded. The submit button
 * checks for an integer and passes it to InviterViewModel.userExchangePoints, whose success
 * callback closes the screen and whose failure callback shows the error message.
 */
package com.landedor.team.module.inviter

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.hjq.toast.ToastUtils
import com.landedor.team.base.VMBaseActivity
import com.landedor.team.databinding.ActivityCashExchangeBinding
import com.landedor.team.sp.SharedBaseInfo
import com.landedor.team.utils.BigDecimalUtils
import com.landedor.team.extenstions.getViewModel

class CashExchangeAct : VMBaseActivity<ActivityCashExchangeBinding, InviterViewModel>() {
    /**
     * Both values are kept as strings; balance is parsed again on every call to
     * updateSpentBalance.
     */
    var points = ""
    var balance = ""
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        points = intent.getStringExtra("points").toString()
        balance = intent.getStringExtra("balance").toString()
        if (points == null || balance == null) {
            finish()
            return
        }
        binding.tvAccount.text = "账户余额:${balance}元"
        binding.tvPoints.text = "当前的提现券:${points}张"
        binding.includeTitle.tvTitle.text = "兑换提现券"
        binding.includeTitle.ivBack.setOnClickListener {
            finish()
        }

        binding.tvBind.setOnClickListener {
            val code = binding.edCode.text.toString().trim()
            // toIntOrNull rejects empty, non-numeric and out-of-range input. Re-converting through
            // toInt normalises the text, so "007" is sent as "7".
            if (code.toIntOrNull() == null) {
                ToastUtils.show("请输入提现券的数量")
                return@setOnClickListener
            }

            viewModel.userExchangePoints(code.toInt().toString(), {
                ToastUtils.show("成功兑换" + code.toInt() + "张提现券")
                finish()
            }, {
                ToastUtils.show(it)
            })
        }

        binding.edCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // The balance display is recalculated on every keystroke, including the edit made by
            // updateSpentBalance itself.
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                p0?.let {
                    updateSpentBalance(p0.toString())
                }
            }

            override fun afterTextChanged(p0: Editable?) {

            }
        })
        val ratio = SharedBaseInfo.instance.potioniBalanceRatio
        // The ratio is shown as 1:(ratio×100), truncated; a ratio of "0.05" gives "1:5".
        binding.tvExtra.text = "备注：账户余额兑换提现券比例是1:${(ratio.toDouble() * 100).toInt()}"
    }

    /**
     * Empty input shows zero cost. Otherwise the cost is amount × ratio. With balance "20" and
     * ratio "0.05", the maximum is 20×0.05×100 = 100. Entering 150 shows a toast, recalculates for
     * 100 (a cost of 5), and writes "100" back into the field. That write fires the watcher again,
     * but 100 is within the maximum, so the chain ends there. Any parse error is caught and
     * logged, and the previous text stays as it was.
     */
    fun updateSpentBalance(amount: String) {
        try {
            if (amount.length==0){
                binding.tvBalance.text = "花费的余额:0元"
                return
            }
            val ratio = SharedBaseInfo.instance.potioniBalanceRatio
            val totalBalance = amount.toInt() * ratio.toDouble()
            val s = BigDecimalUtils.formatDouble(totalBalance)
            // toInt truncates, so a product of 102.5 gives a maximum of 102.
            val maxCode = (balance.toDouble() * ratio.toDouble() * 100).toInt()
            if (amount.toInt() > maxCode) {
                ToastUtils.show("输入提现券数量超出当前,已设置为最大数量")
                updateSpentBalance(maxCode.toString())
                binding.edCode.setText(maxCode.toString())
                // The cursor is moved to the end because setText would otherwise put it at the
                // start.
                binding.edCode.setSelection(binding.edCode.text.length)
                return
            }
            binding.tvBalance.text = "花费的余额:${s}元"
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun getViewBinding(): ActivityCashExchangeBinding =
        ActivityCashExchangeBinding.inflate(layoutInflater)

    override val viewModel: InviterViewModel get() = getViewModel(InviterViewModel::class.java)
}
