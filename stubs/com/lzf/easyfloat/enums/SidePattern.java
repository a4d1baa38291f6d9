/*
 * Stand-in for the EasyFloat library (com.lzf.easyfloat), not the real library: where a floating
 * view settles after a drag.
 */
package com.lzf.easyfloat.enums;

public enum SidePattern {
    /** After a drag the view moves to the nearer of the left and right edges. */
    RESULT_HORIZONTAL
}
