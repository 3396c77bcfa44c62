// Stand-in for Minecraft's depth comparisons.
package com.mojang.blaze3d.platform;

public enum CompareOp {
    ALWAYS_PASS,
    LESS_THAN_OR_EQUAL
}
