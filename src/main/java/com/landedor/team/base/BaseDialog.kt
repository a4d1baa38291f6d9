/*
 * Provides an abstract dialog fragment whose window size, gravity, dim, animation and
 * cancelability are set through chainable setters and applied to the dialog window each time it
 * starts. Subclasses supply a layout and the initView and initData hooks, which run in that order
 * after the view is created. The size, margin, dim, bottom, cancel, animation and layout fields
 * are written into the saved-state bundle and read back in onCreate, so a recreated dialog keeps
 * them. The class also listens for ad events and hides the subclass's optional container when an
 * ad fails, errors, is skipped or is closed.
 */
package com.landedor.team.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.landedor.team.R
import com.landedor.team.ad.helper.AdAllListener
import com.landedor.team.utils.logChunkedThrowable

abstract class BaseDialog : DialogFragment(), AdAllListener {

    companion object {
        private const val KEY_DIM_AMOUNT = "dim_amount"
        private const val KEY_HEIGHT = "height"
        private const val KEY_WIDTH = "width"
        private const val KEY_MARGIN = "margin"
        private const val KEY_SHOW_BOTTOM = "show_bottom"
        private const val KEY_OUT_CANCEL = "out_cancel"
        private const val KEY_ANIM_STYLE = "anim_style"
        private const val KEY_LAYOUT_ID = "layout_id"
    }

    /**
     * Captured in onCreate from the host; a host activity that is not an AppCompatActivity makes
     * the cast there throw.
     */
    private var context: Context? = null
    private var activity: AppCompatActivity? = null
    /**
     * Kept across view recreations so onCreateView can hand back the same view instead of
     * inflating again.
     */
    private var contentView: View? = null
    /**
     * Defaults hold until a setter or restored state changes them; width and height follow the
     * codes described at applyWindowParams.
     */
    private var dimAmount = 0.7f
    @LayoutRes private var layoutId = 0
    private var width = 0
    private var height = 0
    private var isHeightDp = false
    private var margin = 0
    private var showBottom = false
    private var outCancel = true
    @StyleRes private var animStyle = 0

    abstract fun getLayoutResId(): Int

    abstract fun initView()

    abstract fun initData()

    open fun getTitle(): String {
        return ""
    }

    open fun getContainer(): ViewGroup? {
        return null
    }

    open fun getAdType(): String {
        return ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.NiceDialog)
        // Taken from the subclass first; when state is restored, the saved layout id below
        // overwrites it.
        layoutId = getLayoutResId()
        context = getContext()
        activity = getActivity() as AppCompatActivity?

        savedInstanceState?.apply {
            // Reads back what onSaveInstanceState wrote; a key absent from the bundle comes back
            // as 0 or false.
            margin = getInt(KEY_MARGIN)
            width = getInt(KEY_WIDTH)
            height = getInt(KEY_HEIGHT)
            dimAmount = getFloat(KEY_DIM_AMOUNT)
            showBottom = getBoolean(KEY_SHOW_BOTTOM)
            outCancel = getBoolean(KEY_OUT_CANCEL)
            animStyle = getInt(KEY_ANIM_STYLE)
            layoutId = getInt(KEY_LAYOUT_ID)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Uses the theme set by setStyle in onCreate.
        return AvoidLeakDialog(requireContext(), theme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (contentView == null) {
            // Inflated without attaching; the returned root is attached by the fragment machinery.
            contentView = inflater.inflate(layoutId, container, false)
        } else {
            // reuse the existing view, detaching it from its previous parent first
            (contentView?.parent as? ViewGroup)?.removeView(contentView)
        }
        return contentView
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.apply {
            putInt(KEY_MARGIN, margin)
            putInt(KEY_WIDTH, width)
            putInt(KEY_HEIGHT, height)
            putFloat(KEY_DIM_AMOUNT, dimAmount)
            putBoolean(KEY_SHOW_BOTTOM, showBottom)
            putBoolean(KEY_OUT_CANCEL, outCancel)
            putInt(KEY_ANIM_STYLE, animStyle)
            putInt(KEY_LAYOUT_ID, layoutId)
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so setters called while the dialog is hidden take effect the next
        // time it starts.
        applyWindowParams()
    }

    // width: 0 = screen width minus margins, -1 = wrap content, otherwise dp;
    // height: -1 = match parent, > 0 = dp or px depending on isHeightDp, otherwise wrap content
    private fun applyWindowParams() {
        // Throws if the fragment has no dialog; otherwise all changes are made on the window
        // attributes and assigned back at the end so the window applies them.
        dialog!!.window?.apply {
            val params = attributes
            params.dimAmount = dimAmount
            // Bottom placement falls back to DefaultAnimation only when no animation was set, and
            // the chosen style stays stored in animStyle for later starts.
            if (showBottom) {
                params.gravity = Gravity.BOTTOM
                kotlin.run {
                    if (animStyle == 0) {
                        animStyle = R.style.DefaultAnimation
                    }
                }
            }
            when (width) {
                // Example: a 1080 px screen with a margin of 16 dp at density 3.0 gives 48 px per
                // side, so the width is 1080 - 96 = 984 px.
                0 -> params.width = getScreenWidth(this@BaseDialog.getContext()) - dpToPx(this@BaseDialog.getContext(), margin.toFloat()) * 2
                -1 -> params.width = ViewGroup.LayoutParams.WRAP_CONTENT
                else -> params.width = dpToPx(this@BaseDialog.getContext(), width.toFloat())
            }
            when {
                height == -1 -> params.height = ViewGroup.LayoutParams.MATCH_PARENT
                // A positive height from setHeight is in dp; setHeightWithUnit with false passes
                // it through as pixels.
                height > 0 -> when {
                    isHeightDp -> params.height = dpToPx(this@BaseDialog.getContext(), height.toFloat())
                    else -> params.height = height
                }
                else -> params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            setWindowAnimations(animStyle)
            attributes = params
        }
        // With outCancel false, neither back nor a touch outside cancels the dialog.
        isCancelable = outCancel
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Hooks run in this order, so initData can rely on views set up in initView.
        initView()
        initListener()
        initData()
    }

    fun dpToPx(ctx: Context?, dpValue: Float): Int {
        // Uses the fragment's own context density and adds 0.5 to round to nearest: 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28 px.
        requireContext().apply { val scale = resources.displayMetrics.density
            return (dpValue * scale + .5f).toInt()}
    }

    fun initListener() {}

    fun showResult(msg: String?, success: Boolean) {}

    fun showTip(msg: String?) {}

    fun showProgress(msg: String?) {}

    @Synchronized
    fun showMADFeed(adWidth: Float? = 260f, adHeight: Float? = null) {}

    fun hideContainer() {
        // Does nothing when the subclass returns no container.
        getContainer()?.run { visibility = View.GONE }
    }

    override fun onAdRequested(adType: String) {}

    /**
     * Failure, error, skip and close collapse the ad container so no empty space remains; the
     * other ad events are ignored.
     */
    override fun onAdLoadFailed(errorMsg: String, adType: String) : Unit = hideContainer()

    override fun onAdLoaded() {}

    override fun onAdError(errorMsg: String, adType: String) : Unit = hideContainer()

    override fun onAdShown() {}

    override fun onAdClicked() {}

    override fun onAdSkipped() {
        hideContainer()
    }

    override fun onAdClosed() {
        hideContainer()
    }

    override fun onAdDownloadStart(adType: String) {}

    fun isDialogShowing() : Boolean { return dialog?.isShowing == true }

    override fun dismiss() {
        // Only a showing dialog is dismissed, and any exception from dismissing is logged instead
        // of thrown.
        dialog?.let {
            if (it.isShowing) {
                try {
                    super.dismiss()
                } catch (e: Exception) {
                    logChunkedThrowable("msg", e)
                }
            }
        }
    }

    fun getScreenWidth(context: Context?): Int {
        // Display width in pixels, read from the fragment's context.
        return requireContext().resources.displayMetrics.widthPixels
    }

    fun getHostActivity(): AppCompatActivity? { return activity }

    fun getAppContext(): Context? { return context }

    fun getLayoutId(): Int {

        return layoutId
    }

    fun getContentView(): View? {

        return contentView
    }

    fun setContentView(view: View?) {
        contentView = view
    }

    fun setContext(ctx: Context?) {
        context = ctx
    }

    fun setActivity(mainActivity: AppCompatActivity?) {
        activity = mainActivity
    }

    fun setLayoutId(resId: Int) {
        layoutId = resId
    }

    /**
     * Setters return this for chaining; their values reach the window only in onStart, not
     * immediately.
     */
    fun setMargin(size: Int): BaseDialog = apply { margin = size }


    /**
     * Height given here is treated as dp.
     */
    fun setHeight(size: Int): BaseDialog = apply { setHeightWithUnit(size, true) }

    fun setHeightWithUnit(size: Int, isDp: Boolean): BaseDialog {
        height = size
        isHeightDp = isDp

        return this
    }

    fun setHeightIsDp(dpValue: Boolean) {
        isHeightDp = dpValue
    }

    fun isHeightDp() : Boolean { return isHeightDp }

    fun setWidth(size: Int): BaseDialog = apply { width = size }

    fun setDimAmount(dim: Float): BaseDialog = apply { dimAmount = dim }

    fun setShowBottom(showBottom: Boolean): BaseDialog = apply { this.showBottom = showBottom }

    fun setOutCancel(cancel: Boolean): BaseDialog = apply { outCancel = cancel }

    fun setAnimStyle(@StyleRes style: Int): BaseDialog = apply { animStyle = style }

    fun show(manager: FragmentManager): BaseDialog {
        // A second call while the dialog is showing does nothing.
        if (dialog?.isShowing == true) return this
        manager.beginTransaction().apply {
            // An added dialog that is not showing is removed and added again in this transaction.
            if (isAdded) remove(this@BaseDialog)
            // The tag is the runtime subclass's simple name; committing with state loss allowed
            // means the add can be lost if state was already saved.
            try { add(this@BaseDialog, this@BaseDialog.javaClass.simpleName).commitAllowingStateLoss() } catch (e: Exception) { e.printStackTrace() }
        }
        return this
    }
}
