/*
 * Stand-in for the Pangle novel SDK (com.bytedance.novel.pangolin), not the real SDK: the novel page
 * is a Fragment showing a plain placeholder with the word 小说; nothing is fetched.
 */
package com.bytedance.novel.pangolin;

import androidx.fragment.app.Fragment;

import standin.Placeholder;

public final class NovelSDK {

    private NovelSDK() {
    }

    public static Fragment getNovelFragment() {
        return Placeholder.page("小说");
    }
}
