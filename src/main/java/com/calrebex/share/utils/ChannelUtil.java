/*
 * Reports whether WeChat is installed by trying up to three checks in turn: the WeChat SDK's own
 * installed check, then the Umeng share API's check for the WEIXIN platform, then a scan of
 * installed package names. The first check that answers yes returns true, and false comes only
 * when every check that runs says no.
 */
package com.calrebex.share.utils;

import android.app.Activity;
import android.content.pm.PackageInfo;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;

/**
 * desc    : 渠道工具类
 */
public class ChannelUtil {

    /**
     * 判断是否安装了微信
     */
    public static boolean isWeChatInstalled(Activity activity) {
        boolean flag = false;
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");
        boolean updateWX = iwxapi.isWXAppInstalled();// 判断是否安装微信
        // The SDK is asked a second time; update is true only when both answers are true, and it
        // alone decides whether the package scan runs.
        boolean update = updateWX && iwxapi.isWXAppInstalled();// 再次确认是否安装微信
        // When the SDK reports WeChat as installed, the Umeng check and the package scan are
        // skipped and the result is true.
        if (!(updateWX && update)) {
            flag = UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN);
            if (flag) {
                return true;
            }
        }
        // Reached with flag false whenever the Umeng check ran; when update is true, the else
        // branch returns true without scanning.
        if (!flag && !update) {
            List<PackageInfo> pinfo = activity.getPackageManager().getInstalledPackages(0);
            if (pinfo != null) {
                for (int i = 0; i < pinfo.size(); i++) {
                    String packageName = pinfo.get(i).packageName;
                    String msg = "获取到包名=" + packageName;
                    // Only an exact package-name match counts, and the loop stops at the first
                    // one; a null or empty list falls through to false.
                    if (packageName.equals("com.tencent.mm")) {
                        return true;
                    }
                }
            }
            return false;
        } else {
            return true;
        }

    }
}
