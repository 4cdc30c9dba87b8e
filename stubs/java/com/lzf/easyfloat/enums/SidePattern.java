// Stand-in for EasyFloat's SidePattern (not served here); written from this app's call sites.
package com.lzf.easyfloat.enums;

/**
 * RESULT_HORIZONTAL: after a drag the float moves to the nearer of the left and right border.
 */
public enum SidePattern {
    RESULT_HORIZONTAL
}
