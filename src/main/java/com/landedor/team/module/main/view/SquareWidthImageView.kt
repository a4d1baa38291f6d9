/*
 * An image view that measures as a square sized by the width constraint and caches findViewById
 * results by id in a lazily created map.
 */
package com.landedor.team.module.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

class SquareWidthImageView : androidx.appcompat.widget.AppCompatImageView {
    constructor(context: Context?) : super(context!!)
    constructor(context: Context?, attrs: AttributeSet?) : super(
        context!!, attrs
    )

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Passing the width spec in place of the height spec makes the height follow the same
        // constraint as the width.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }

    private var viewCache: HashMap<Int, View>? = null


    /**
     * 清除View缓存
     */
    fun clearViewCache() {
        viewCache?.clear();
    }

    /**
     * 获取View缓存
     */
    fun getCachedView(viewId: Int): View? {
        if (viewCache == null) {
            viewCache = hashMapOf();
        }
        var view: View? = viewCache!!.get(viewId)
        // A cached null counts as a miss, so ids that were not found are looked up again on every
        // call.
        if (view == null) {
            view = findViewById(viewId)
            viewCache!![viewId] = view
        }
        return view;
    }
}
