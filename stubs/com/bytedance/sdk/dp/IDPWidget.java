/*
 * Stand-in for the Pangle content SDK (com.bytedance.sdk.dp), not the real SDK: a content widget,
 * shown through its Fragment.
 */
package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

public interface IDPWidget {
    Fragment getFragment();
}
