/*
 * Shows a cancelable progress dialog whose message depends on a type that create stores in the
 * fragment arguments. onCreate reads the type back, onCreateView inflates the layout on a
 * transparent window and keeps its views, and onViewCreated shows the spinner with the matching
 * text. For the clear-cache type, showClearCacheSuccess swaps the spinner for a success icon and
 * message and then dismisses the dialog.
 */
package com.landedor.team.module.widget

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.landedor.team.R

/**
 * 加载弹窗
 */
class ProgressDialog : DialogFragment() {
    companion object {
        const val TYPE_LOADING = 0 //加载中
        const val TYPE_UPLOADING = 1 //正在上传
        const val TYPE_CLEAR_CACHE = 2 //正在清理缓存

        const val KEY_TYPE = "KEY_TYPE"

        /**
         * Keeping the type in the arguments rather than in a field lets it survive when the system
         * recreates the fragment.
         */
        @JvmStatic
        fun create(type: Int): ProgressDialog {
            val progressDialog = ProgressDialog()
            val bundle = Bundle()
            bundle.putInt(KEY_TYPE, type)
            progressDialog.arguments = bundle
            return progressDialog
        }
    }

    private var type = TYPE_LOADING
    var progressBar: ProgressBar? = null
    var tvMessage: TextView? = null
    var ivSuccess: ImageView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws if the dialog was built without create, since its arguments would then be
        // null; an unknown type leaves the layout's own text.
        type = arguments?.getInt(KEY_TYPE, TYPE_LOADING)!!
        setCancelable(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val view = inflater.inflate(R.layout.dialog_clear_cache, container, false)
        progressBar = view.findViewById(R.id.pb)
        tvMessage = view.findViewById(R.id.tv_message)
        ivSuccess = view.findViewById(R.id.iv_success)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressBar?.visibility = View.VISIBLE
        when (type) {
            TYPE_LOADING -> tvMessage?.text = getString(R.string.loading)
            TYPE_UPLOADING -> tvMessage?.text = getString(R.string.uploading)
            TYPE_CLEAR_CACHE -> tvMessage?.text = getString(R.string.cleaning_cache)
        }
    }

    /**
     * 清理完成
     */
    fun showClearCacheSuccess() {
        // Any other type ignores the call, and the success state is set just before dismiss closes
        // the dialog.
        if (type == TYPE_CLEAR_CACHE) {
            tvMessage?.text = getString(R.string.clear_cache_success)
            ivSuccess?.visibility = View.VISIBLE
            progressBar?.visibility = View.GONE
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
