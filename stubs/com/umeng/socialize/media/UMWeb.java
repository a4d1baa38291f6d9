/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize), not the real SDK: a web page to share
 * (link, title, description, thumbnail).
 */
package com.umeng.socialize.media;

public class UMWeb {

    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }

    public void setThumb(UMImage thumb) {
    }
}
