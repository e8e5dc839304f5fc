/*
 * Lets PatternView ask a highlight style for the colour-mode number it then sets on each cell of a
 * pattern.
 */
package com.qualezo.stronglock.looks.myview.pattern;

public interface HighlightMode {
    int getState();
}
