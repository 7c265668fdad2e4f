// Stand-in for EasyFloat's SidePattern (not served): DEFAULT leaves a dragged float where it is
// dropped; RESULT_HORIZONTAL moves it to the nearer left or right screen edge when dropped.
package com.lzf.easyfloat.enums;

public enum SidePattern {
    DEFAULT, RESULT_HORIZONTAL
}
