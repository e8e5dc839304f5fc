/*
 * Holds fourteen public static final int constants with names such as top, bottom, start, end and
 * spread. Because they are compile-time constants, their values are copied into any code that uses
 * them, so changing a value requires recompiling that code.
 */
package unnamed;

public final class ViewIdConstants {
    public static final int gone = 2131296346;
    public static final int left = 2131296360;
    public static final int top = 2131296835;
    public static final int wrap = 2131296849;
    public static final int bottom = 2131296292;
    public static final int percent = 2131296400;
    public static final int right = 2131296405;
    public static final int start = 2131296446;
    public static final int parent = 2131296397;
    public static final int invisible = 2131296356;
    public static final int spread_inside = 2131296440;
    public static final int end = 2131296328;
    public static final int packed = 2131296395;
    public static final int spread = 2131296439;
}
