// Stand-in for EasyFloat's ShowPattern (not served): where a float shows. BACKGROUND: over other
// apps, only while this app is in the background.
package com.lzf.easyfloat.enums;

public enum ShowPattern {
    BACKGROUND
}
