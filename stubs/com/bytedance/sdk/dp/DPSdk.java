/*
 * Stand-in for the Pangle content SDK (com.bytedance.sdk.dp), not the real SDK: init reports success
 * at once, and every widget hands back a Fragment showing a plain placeholder with the word 内容.
 * Nothing is fetched, pushed or uploaded.
 */
package com.bytedance.sdk.dp;

import android.content.Context;

import androidx.fragment.app.Fragment;

import org.json.JSONObject;

import standin.Placeholder;

public final class DPSdk {

    private static final IDPWidgetFactory FACTORY = new IDPWidgetFactory() {
        @Override
        public IDPWidget createDoubleFeed(DPWidgetGridParams params) {
            return widget();
        }

        @Override
        public IDPWidget createDraw(DPWidgetDrawParams params) {
            return widget();
        }

        @Override
        public IDPWidget createGrid(DPWidgetGridParams params) {
            return widget();
        }

        @Override
        public IDPWidget createNewsOneTab(DPWidgetNewsParams params) {
            return widget();
        }

        @Override
        public IDPWidget createNewsTabs(DPWidgetNewsParams params) {
            return widget();
        }

        // Opens no detail page; the group id and source are ignored, while the real SDK opens the
        // news detail.
        @Override
        public void enterNewsDetail(DPWidgetNewsParams params, long groupId, String reqFrom) {
        }

        @Override
        public void loadBanner(DPWidgetBannerParams params, Callback callback) {
            callback.onSuccess(widget());
        }

        @Override
        public void loadBubble(DPWidgetBubbleParams params, Callback callback) {
            callback.onSuccess(widget());
        }

        @Override
        public void loadCustomVideoCard(DPWidgetVideoCardParams params, Callback callback) {
            callback.onSuccess(widget());
        }

        @Override
        public void loadInnerPush(DPWidgetInnerPushParams params, Callback callback) {
            callback.onSuccess(widget());
        }

        @Override
        public void pushNews(DPWidgetNewsParams params) {
        }

        @Override
        public void loadSmallVideoCard(DPWidgetVideoCardParams params, Callback callback) {
            callback.onSuccess(widget());
        }

        @Override
        public void loadTextChain(DPWidgetTextChainParams params, Callback callback) {
            callback.onSuccess(widget());
        }

        @Override
        public void loadVideoCard(DPWidgetVideoCardParams params, Callback callback) {
            callback.onSuccess(widget());
        }

        @Override
        public void loadVideoSingleCard(DPWidgetVideoSingleCardParams params, Callback callback) {
            callback.onSuccess(widget());
        }

        @Override
        public void loadVideoSingleCard4News(DPWidgetVideoSingleCardParams params, Callback callback) {
            callback.onSuccess(widget());
        }

        @Override
        public void uploadLog(String tag, String label, JSONObject extra) {
        }
    };

    private DPSdk() {
    }

    /**
     * The listener runs inside init, before it returns, and always gets true; the real SDK
     * initializes in the background and can report false, so failure handling is never reached
     * here.
     */
    public static void init(Context context, String configName, DPSdkConfig config) {
        if (config.initListener != null) {
            config.initListener.onInitComplete(true);
        }
    }

    public static IDPWidgetFactory factory() {
        return FACTORY;
    }

    private static IDPWidget widget() {
        Fragment fragment = Placeholder.page("内容");
        return () -> fragment;
    }
}
