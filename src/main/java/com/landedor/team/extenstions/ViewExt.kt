/*
 * View extensions. Repeated child lookups are answered from a SparseArray stored in the view's
 * R.id.tag_views tag, and findViewById runs only when the cache misses. Divider sizes come from
 * the theme's listDivider drawable, with dip(1) used when the theme has none.
 */
package com.landedor.team.extenstions

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.IdRes
import com.landedor.team.R
import org.jetbrains.anko.dip

@Suppress("UNCHECKED_CAST")
fun <T : View> View.findTagView(@IdRes id:Int): T? =
    getTag(R.id.tag_views).let { views ->
        return if (views is SparseArray<*>) {
            val o = views[id]
            // A missing or null entry triggers a new search. A null result is stored too, so an
            // absent id is searched again on every call.
            if (o is View) o as T else (findViewById<T>(id).also { t ->
                (views as SparseArray<Any?>).put(id, t)
            })
        } else {
            // This runs on the first lookup on this view, and also when the tag holds anything
            // other than a SparseArray; the old tag value is replaced.
            val array = SparseArray<Any?>()
            setTag(R.id.tag_views, array)
            findViewById<T>(id).also { t ->
                array.put(id, t)
            }
        }
    }

fun View.findTagView(@IdRes id:Int, block:(View?)-> Unit){
    block(findTagView<View>(id))
}

fun toClickListener(listener: (View)->Unit):View.OnClickListener{
    return object :View.OnClickListener{
        override fun onClick(v: View) {
            listener(v)
        }

    }
}

/**
 * Falls back to dip(1) when the theme defines no list divider.
 */
val Context.dividerHeight: Int
    get() = listDivider?.intrinsicHeight ?: dip(1)

val View.dividerHeight: Int
    get() = context.dividerHeight

val Context.dividerWidth: Int
    get() = listDivider?.intrinsicWidth ?: dip(1)

val View.dividerWidth: Int
    get() = context.dividerWidth

val Context.layoutInflater: LayoutInflater
    get() = LayoutInflater.from(this)

val View.layoutInflater: LayoutInflater
    get() = LayoutInflater.from(context)


val Context.listDivider: Drawable?
    get() {
        val typedArray = obtainStyledAttributes(intArrayOf(android.R.attr.listDivider))
        val divider = typedArray.getDrawable(0)
        // Recycling after getDrawable leaves the returned drawable usable. Each divider getter
        // repeats this theme read.
        typedArray.recycle()
        return divider
    }
