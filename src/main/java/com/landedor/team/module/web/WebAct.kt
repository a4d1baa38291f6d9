/*
 * Shows a web page under a title bar. genIntent packs the url, title and optional post data into
 * extras, and onActivityCreated reads them back, closing the screen at once when the url is null
 * or empty. Links followed inside the page load in the same WebView, and Back walks the WebView's
 * history before leaving the activity.
 */
package com.landedor.team.module.web

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.webkit.WebView
import android.webkit.WebViewClient
import com.landedor.team.base.BaseActivity
import com.landedor.team.databinding.ActivityWebBinding

class WebAct: BaseActivity<ActivityWebBinding>() {
    companion object {
        fun genIntent(
            context: Context?,
            url: String?,
            title: String?,
            postData: String?,
            html: String?
        ): Intent {
            return Intent(context, WebAct::class.java)
                .putExtra("url", url)
                .putExtra("title", title)
                .putExtra("postData", postData)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        val url = intent.getStringExtra("url")
        val title = intent.getStringExtra("title")
        if (TextUtils.isEmpty(url)) {
            finish()
            return
        }
        binding.includeTitle.tvTitle.text = title?:""
        binding.includeTitle.ivBack.setOnClickListener {
            finish()
        }
        binding.webview.webViewClient = object : WebViewClient() {
            // Loading the url in place and returning true keeps every followed link inside this
            // WebView instead of handing it to another app.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                if (url != null) {
                    view?.loadUrl(url)
                }
                return true
            }
        }
        binding.webview.settings.javaScriptEnabled = true
        // Post data, when given, is sent as the body of a POST to the url.
        val postData = intent.getStringExtra("postData")
        // The url was checked as non-empty above, so url!! cannot throw here; toByteArray encodes
        // the post data as UTF-8.
        if (TextUtils.isEmpty(postData)) binding.webview.loadUrl(url!!) else binding.webview.postUrl(url!!, postData!!.toByteArray())
    }

    override fun onBackPressed() {
        if (binding.webview.canGoBack()) {
            binding.webview.goBack() //返回上一页面
        } else super.onBackPressed()
    }

    override fun getViewBinding(): ActivityWebBinding {
        return ActivityWebBinding.inflate(layoutInflater)
    }
}
