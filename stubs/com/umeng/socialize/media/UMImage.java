/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize), not the real SDK: an image (by URL)
 * attached to a share.
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    public UMImage(Context context, String url) {
    }
}
