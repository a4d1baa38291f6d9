/*
 * Shows a full-screen, non-cancelable questionnaire that asks for one gender and one age range,
 * and advertises a cash reward drawn at random from rewardAmounts. Each option list is a mutable
 * list of UserQuestionBean handed to its UserQuestionAdapter, so the click handlers change
 * isSeleced on the same objects the adapter draws and then refresh it. After every pick,
 * updateConfirmButton checks both lists and enables the continue button once each has a selection.
 * Tapping that button runs submitAnswers, which sends the chosen pos values and the scaled reward
 * to the listener, then dismisses; the close icon calls close() on the listener instead.
 */
package com.landedor.team.module.dialog

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.landedor.team.R
import com.landedor.team.base.BaseDialogFragment
import com.landedor.team.bean.UserQuestionBean
import com.landedor.team.databinding.DialogNewUserQuestionBinding
import com.landedor.team.module.main.adapter.UserQuestionAdapter
import com.landedor.team.utils.viewbindingdelegate.viewBinding

class NewUserQustionDialog(val newUserQustionListener: NewUserQustionListener)  : BaseDialogFragment()  {

    private var genderAdapter: UserQuestionAdapter? = null
    private var ageAdapter: UserQuestionAdapter? = null
    /**
     * The advertised reward is picked from these amounts each time initContent runs.
     */
    val rewardAmounts = listOf(66, 88)
    /**
     * Overwritten in initContent before any answer can be sent, so submitAnswers uses the amount
     * that was shown.
     */
    var reward = 66   // 默认
    /**
     * Every entry starts unselected; the click handler keeps at most one of them flagged at a
     * time.
     */
    private var genderOptions = mutableListOf(
        UserQuestionBean(false,"男",1),
        UserQuestionBean(false,"女",2)
    )
    private var ageOptions= mutableListOf(
        UserQuestionBean(false,"12岁以下",1),
        UserQuestionBean(false,"12-18岁",2),
        UserQuestionBean(false,"18-25岁",3),
        UserQuestionBean(false,"25-40岁",4),
        UserQuestionBean(false,"40岁以上",5)
    )


    private val binding by viewBinding(DialogNewUserQuestionBinding::bind)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.dialog_app)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_new_user_question, container)
    }

    override fun onStart() {
        super.onStart()
        // The window is sized in onStart, once the dialog has created it, so that it fills the
        // screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setDialogCancelable(false)
    }

    override fun initContent(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            // The amount is drawn and shown in the same step, so the value sent later matches the
            // text: for example, 88 shows as "88 元" and is sent as 8800.
            reward = rewardAmounts.random()
            val html = "<font color=#FF151515>获得现金奖励</font><font color=#FFF64B96>" + reward + " 元</font>"
            binding.tvContentFirst.text = Html.fromHtml(html)
            // Three columns put the two gender options on one row, while the five age options wrap
            // into rows of three and two.
            recyclerViewSex.layoutManager = GridLayoutManager(requireContext(),3, RecyclerView.VERTICAL, false)
            genderAdapter = UserQuestionAdapter(genderOptions)
            recyclerViewSex.adapter = genderAdapter
            genderAdapter?.setOnItemClickListener(object: OnItemClickListener{
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    // Every flag is cleared before the tapped one is set, which makes the list
                    // single-choice; tapping the item that is already selected just selects it
                    // again.
                    for (item in genderOptions) {
                        if (item.isSeleced) {
                            item.isSeleced = false
                        }
                    }
                    genderOptions[position].isSeleced = true
                    // The whole list is refreshed because both the old item and the new item
                    // changed.
                    adapter.notifyDataSetChanged()
                    updateConfirmButton()
                }
            })

            recyclerViewAge.layoutManager = GridLayoutManager(requireContext(),3, RecyclerView.VERTICAL, false)
            ageAdapter = UserQuestionAdapter(ageOptions)
            recyclerViewAge.adapter = ageAdapter
            ageAdapter?.setOnItemClickListener(object: OnItemClickListener{
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    for (item in ageOptions) {
                        if (item.isSeleced) {
                            item.isSeleced = false
                        }
                    }
                    ageOptions[position].isSeleced = true
                    adapter.notifyDataSetChanged()
                    updateConfirmButton()
                }
            })

            // 继续回答点击事件
            btGoonAnswer.setOnClickListener {
                // submitAnswers only calls back when both groups have a choice, but the dialog is
                // dismissed in either case.
                submitAnswers()
                dismissAllowingStateLoss()
            }

            // 关闭事件监听
            ivUserClose.setOnClickListener {
                newUserQustionListener.close()
                dismissAllowingStateLoss()
            }
            rlContent.setBackgroundResource(R.color.transparent)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Collects the flagged items from each list and, only when both lists have one, passes the
     * first item's pos from each along with reward times 100; a reward of 66 is sent as 6600.
     */
    fun submitAnswers() {
        val selectedGender: MutableList<UserQuestionBean> = ArrayList()
        for (item in genderOptions) {
            if (item.isSeleced==true) {
                selectedGender.add(item)
            }
        }
        val selectedAge: MutableList<UserQuestionBean> = ArrayList()
        for (item in ageOptions) {
            if (item.isSeleced==true) {
                selectedAge.add(item)
            }
        }
        if (selectedGender.size != 0 && selectedAge.size != 0) {
            newUserQustionListener.onAnswered(selectedGender.get(0).pos, selectedAge.get(0).pos, reward *100)
        }

    }

    /**
     * Runs the same scan as submitAnswers but only ever enables the button, which works because a
     * selection can be moved to another item but never cleared.
     */
    fun updateConfirmButton() {
        val selectedGender: MutableList<UserQuestionBean> = ArrayList()
        for (item in genderOptions) {
            if (item.isSeleced==true) {
                selectedGender.add(item)
            }
        }
        val selectedAge: MutableList<UserQuestionBean> = ArrayList()
        for (item in ageOptions) {
            if (item.isSeleced==true) {
                selectedAge.add(item)
            }
        }
        if (selectedGender.size != 0 && selectedAge.size != 0) {
            binding.btGoonAnswer.setEnabled(true)
        }
    }

}
