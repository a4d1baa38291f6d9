/*
 * Stand-in for the EasyFloat library (com.lzf.easyfloat), not the real library: called with the
 * inflated floating layout so the caller can fill it in.
 */
package com.lzf.easyfloat.interfaces;

import android.view.View;

public interface OnInvokeView {
    void invoke(View view);
}
