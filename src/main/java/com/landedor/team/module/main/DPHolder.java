/*
 * Process-wide access point for the content SDK. initSdk starts the analytics AppLog first and
 * then the content SDK, and every other method forwards its arguments to the SDK's widget factory.
 * The create methods return a widget right away, while the load methods deliver their widget later
 * through the supplied callback. The holder keeps no state besides its own instance.
 */
package com.landedor.team.module.main;

import android.app.Application;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;
import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPSdkConfig;
import com.bytedance.sdk.dp.DPWidgetBannerParams;
import com.bytedance.sdk.dp.DPWidgetBubbleParams;
import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.DPWidgetGridParams;
import com.bytedance.sdk.dp.DPWidgetInnerPushParams;
import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.DPWidgetTextChainParams;
import com.bytedance.sdk.dp.DPWidgetVideoCardParams;
import com.bytedance.sdk.dp.DPWidgetVideoSingleCardParams;
import com.bytedance.sdk.dp.IDPWidget;
import com.bytedance.sdk.dp.IDPWidgetFactory;

import org.json.JSONObject;

public class DPHolder {

    /**
     * volatile is needed for the double-checked locking below, so another thread never sees a
     * reference to a half-built holder.
     */
    private static volatile DPHolder instance;

    private DPHolder() {
    }

    /**
     * The factory is fetched from DPSdk on each call and never cached, so every forwarding method
     * always uses whatever factory the SDK currently exposes.
     */
    private IDPWidgetFactory getFactory() {
        return DPSdk.factory();
    }

    /**
     * The first null check avoids taking the lock once the holder exists. The second check inside
     * the lock stops two threads that both saw null from each creating an instance.
     */
    public static DPHolder getInstance() {
        if (instance == null) {
            synchronized (DPHolder.class) {
                if (instance == null) {
                    instance = new DPHolder();
                }
            }
        }
        return instance;
    }


    /**
     * Takes the same grid params type as createGrid, but asks the factory for the double-column
     * feed widget instead.
     */
    public IDPWidget createDoubleFeed(DPWidgetGridParams dpWidgetGridParams) {
        return getFactory().createDoubleFeed(dpWidgetGridParams);
    }

    public IDPWidget createDraw(DPWidgetDrawParams dpWidgetDrawParams) {
        return getFactory().createDraw(dpWidgetDrawParams);
    }


    public IDPWidget createGrid(DPWidgetGridParams dpWidgetGridParams) {
        return getFactory().createGrid(dpWidgetGridParams);
    }


    public IDPWidget createNewsOneTab(DPWidgetNewsParams dpWidgetNewsParams) {
        return getFactory().createNewsOneTab(dpWidgetNewsParams);
    }

    public IDPWidget createNewsTabs(DPWidgetNewsParams dpWidgetNewsParams) {
        return getFactory().createNewsTabs(dpWidgetNewsParams);
    }

    /**
     * Opens the detail page for one news item, named by groupId, and returns nothing to the
     * caller.
     */
    public void openNewsDetail(DPWidgetNewsParams dpWidgetNewsParams, long groupId, String reqFrom) {
        getFactory().enterNewsDetail(dpWidgetNewsParams, groupId, reqFrom);
    }

    /**
     * The order matters: AppLog is initialised here first, and DPSdk is then told not to
     * initialise AppLog itself through needInitAppLog(false).
     */
    public void initSdk(Application context) {

        InitConfig config = new InitConfig("YOUR_APPLOG_APP_ID", "app_channel");
        config.setUriConfig(0);
        // turn on ab feature
        config.setAbEnable(true);
        // Auto start lets AppLog begin collecting as soon as init returns, without a separate
        // start call.
        config.setAutoStart(true);

        AppLog.init(context, config);

        // The config file is passed by name, debug logging is off, and the init result only
        // reaches the listener below.
        DPSdk.init(context, "config.json", new DPSdkConfig.Builder()
                .debug(false).needInitAppLog(false)
                .initListener(new DPSdkConfig.InitListener() {
                    @Override
                    public void onInitComplete(boolean succ) {
                        String msg = "init result=" + succ;
                    }
                }).build());
    }


    /**
     * Each load method returns at once; the widget or failure arrives later through the callback,
     * so callers must not expect a result on return.
     */
    public void loadBanner(DPWidgetBannerParams bannerParams, IDPWidgetFactory.Callback callback) {
        getFactory().loadBanner(bannerParams, callback);
    }

    public void loadBubble(DPWidgetBubbleParams mBubbleParams, IDPWidgetFactory.Callback callback) {
        getFactory().loadBubble(mBubbleParams, callback);
    }


    public void loadCustomVideoCard(DPWidgetVideoCardParams cardParams, IDPWidgetFactory.Callback callback) {
        getFactory().loadCustomVideoCard(cardParams, callback);
    }

    public void loadInnerPush(DPWidgetInnerPushParams innerPushParams, IDPWidgetFactory.Callback callback) {
        getFactory().loadInnerPush(innerPushParams, callback);
    }

    /**
     * Unlike the load methods, this takes no callback, so the caller gets no result or failure
     * back.
     */
    public void pushNews(DPWidgetNewsParams mPushNewsParams) {
        getFactory().pushNews(mPushNewsParams);
    }


    public void loadSmallVideoCard(DPWidgetVideoCardParams cardParams, IDPWidgetFactory.Callback callback) {
        getFactory().loadSmallVideoCard(cardParams, callback);
    }


    public void loadTextChain(DPWidgetTextChainParams textChainParams, IDPWidgetFactory.Callback callback) {
        getFactory().loadTextChain(textChainParams, callback);
    }

    public void loadVideoCard(DPWidgetVideoCardParams cardParams, IDPWidgetFactory.Callback callback) {
        getFactory().loadVideoCard(cardParams, callback);
    }

    public void loadVideoSingleCard(DPWidgetVideoSingleCardParams videoSingleCardParams, IDPWidgetFactory.Callback callback) {
        getFactory().loadVideoSingleCard(videoSingleCardParams, callback);
    }

    public void loadVideoSingleCard4News(DPWidgetVideoSingleCardParams params, IDPWidgetFactory.Callback callback) {
        getFactory().loadVideoSingleCard4News(params, callback);
    }

    /**
     * Forwards a custom log entry, with its tag, label and JSON payload, to the SDK unchanged.
     */
    public void uploadLog(String tag, String label, JSONObject object) {
        getFactory().uploadLog(tag, label, object);
    }
}
