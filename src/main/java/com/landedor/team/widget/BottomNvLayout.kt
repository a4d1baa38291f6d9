/*
 * Builds a horizontal bottom tab bar by inflating one equally weighted view per BottomViewBean and
 * recording each tab's views in a parallel ItemBottomView list. Construction runs populateItems
 * and then initLayout, so the SharedBaseInfo flag is read once, when the view is created. A tap
 * asks the registered ItemBottomListener, and the selection moves only when it returns true.
 * updateSelection then swaps each tab's icon and text colour. itemViews must stay index-aligned
 * with the child views, because updateSelection walks the children by position.
 */
package com.landedor.team.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.landedor.team.R
import com.landedor.team.bean.BottomViewBean
import com.landedor.team.utils.ext.dp
import com.landedor.team.sp.SharedBaseInfo
import org.jetbrains.anko.textColorResource

class BottomNvLayout @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {
    /**
     * setList replaces this reference without rebuilding any tab views.
     */
    private var items: MutableList<BottomViewBean> = ArrayList()
    /**
     * Holds one entry per inflated tab, in the same order as the children.
     */
    private var itemViews: MutableList<ItemBottomView> = ArrayList()
    /**
     * This stays null until it is set, and a click with no listener yields null, not true, so the
     * selection stays where it was.
     */
    private var listener: ItemBottomListener? = null

    init {
        initViews()
    }

    private fun initViews() {
        populateItems()
        initLayout()
    }

    private fun populateItems() {
        items.clear()
        items.add(
            BottomViewBean(
                0, "答题", false, false,
                false, 0,
                R.drawable.ic_nv_queiton_selected,
                R.drawable.ic_nv_queiton_unselected
            )
        )


        // When isShenHe is set, only the first and last tabs are added.
        if (!SharedBaseInfo.instance.isShenHe) {
            items.add(
                BottomViewBean(
                    1, "任务", false, false,
                    false, 0,
                    R.drawable.ic_nv_task_selected,
                    R.drawable.ic_nv_task_unselected
                )
            )

            items.add(
                BottomViewBean(
                    2, "看点", false, false,
                    false, 0,
                    R.drawable.ic_vido_checked,
                    R.drawable.ic_vido_unchecked
                )
            )

            items.add(
                BottomViewBean(
                    3, "小说", false, false,
                    false, 0,
                    R.drawable.ic_novel_check,
                    R.drawable.ic_novel_uncheck
                )
            )
        }

        items.add(
            BottomViewBean(
                4, "我的", false, false,
                false, 0,
                R.drawable.ic_nv_mine_selected,
                R.drawable.ic_nv_mine_unselected
            )
        )
        // Ids are renumbered to match list positions. With the flag set, the last tab gets id 1
        // instead of 4, which matches the index that clicks pass and the pos that updateSelection
        // compares against.
        items.forEachIndexed { index, bottomViewBean ->
            bottomViewBean.id = index
        }
    }

    private fun initLayout() {
        // Clearing both the children and itemViews first keeps them the same length when the
        // layout is rebuilt.
        removeAllViews()
        itemViews.clear()
        items.forEachIndexed { index, bottomViewBean ->
            val itemLayout = LayoutInflater.from(context)
                .inflate(R.layout.bottom_navaiigation_layout, null, false)
            val item = ItemBottomView()
            item.id = bottomViewBean.id
            item.content = bottomViewBean.content
            item.showRed = bottomViewBean.showRed
            item.check = bottomViewBean.isCheck
            item.showRedNumber = bottomViewBean.showRedNumber
            item.redNumber = bottomViewBean.redNumber
            item.itemView = itemLayout
            item.selectDrawable = bottomViewBean.selectDrawable
            item.unSelectDrawable = bottomViewBean.unSelectDrawable
            item.imageView = itemLayout.findViewById(R.id.tab_image)
            item.contentView = itemLayout.findViewById(R.id.tv_content)
            itemViews.add(item)
            val params = LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
            // Every tab gets weight 1, so the tabs share the bar's width equally.
            params.weight = 1F
            addView(itemLayout, params)
            itemLayout.setOnClickListener {
                // Each listener captures its own index, and the listener's Boolean result decides
                // whether this tap changes the selection.
                if (getItemBottomListener()?.onItemClick(index, item) == true) {
                    updateSelection(index)
                }
            }
            // This runs inside the loop, after each tab is added, so childCount covers only the
            // tabs built so far. Tab 0 ends up selected once the loop finishes.
            updateSelection(0)
        }
    }

    /**
     * Matches pos against each item's id, not its index. populateItems makes the two equal. The
     * selected tab gets selectDrawable and white text, the others get unSelectDrawable and
     * color_C3D5FC, and both branches size the icon to 26dp.
     */
    fun updateSelection(pos: Int) {
        // itemViews is indexed up to childCount, so it needs at least as many entries as there are
        // child views.
        for (i in 0 until childCount) {
            val view = itemViews[i]
            val tv = view.contentView
            tv?.let {
                // The label is reapplied from content on every call.
                it.text = view.content
            }
            var imageParam: ViewGroup.LayoutParams? = null
            if (view.id != pos) {
                view.imageView?.let {
                    imageParam = it.layoutParams
                }
                imageParam?.let {
                    it.width = 26.dp()
                }
                imageParam?.let {
                    it.height = 26.dp()
                }
                view.imageView?.layoutParams = imageParam
                view.imageView?.setImageResource(view.unSelectDrawable!!)
                view.contentView?.let {
                    it.textColorResource = R.color.color_C3D5FC
                }
            } else {
                view.imageView?.let {
                    imageParam = it.layoutParams
                }
                imageParam?.let {
                    it.width = 26.dp()
                }
                imageParam?.let {
                    it.height = 26.dp()
                }
                view.imageView?.layoutParams = imageParam
                view.imageView?.setImageResource(view.selectDrawable!!)
                view.contentView?.let {
                    it.textColorResource = R.color.white
                }
            }
        }
    }

    fun getList(): MutableList<BottomViewBean> = items

    fun setList(list: MutableList<BottomViewBean>) {
        this.items = list
    }

    fun getItemBottomViewLists(): MutableList<ItemBottomView> = itemViews

    /**
     * This only swaps the list. The existing children stay as they are, so updateSelection will
     * index the new list against the old views.
     */
    fun setItemBottomViewLists(lists: MutableList<ItemBottomView>) {
        this.itemViews = lists
    }

    /**
     * This writes the same field as setItemBottomListener. That setter also accepts null, which
     * clears the listener.
     */
    fun setitemBottomListener(item: ItemBottomListener) {
        this.listener = item
    }

    fun getItemBottomListener() = listener

    fun setItemBottomListener(listener: ItemBottomListener?) {
        this.listener = listener
    }

    /**
     * Returning true lets the tapped tab become selected, and false leaves the current selection
     * unchanged.
     */
    interface ItemBottomListener {
        fun onItemClick(pos: Int, itemview: ItemBottomView): Boolean
    }

    /**
     * Links one tab's bean values to its inflated image and text views. updateSelection reads only
     * id, content, the two drawables and the views.
     */
    inner class ItemBottomView {
        var id: Int? = null
        var content: String? = null
        var showRed = false
        var showRedNumber = false
        var redNumber = 0
        var check = false
        var itemView: View? = null
        var selectDrawable: Int? = null
        var unSelectDrawable: Int? = null
        var imageView: ImageView? = null
        var contentView: TextView? = null
    }
}
