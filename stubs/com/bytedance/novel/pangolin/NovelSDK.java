/*
 * Stand-in for the Pangle novel SDK (com.bytedance.novel.pangolin), not the real SDK: the novel page
 * is a Fragment showing a plain placeholder with the word 小说; nothing is fetched.
 */
package com.bytedance.novel.pangolin;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public final class NovelSDK {

    private NovelSDK() {
    }

    public static Fragment getNovelFragment() {
        return new PlaceholderFragment();
    }

    /** The Fragment getNovelFragment hands back. */
    public static class PlaceholderFragment extends Fragment {

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView view = new TextView(inflater.getContext());
            view.setText("小说");
            view.setGravity(Gravity.CENTER);
            view.setBackgroundColor(Color.LTGRAY);
            return view;
        }
    }
}
