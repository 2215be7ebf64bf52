package jtable.basic;

/** Whether columns show their tips (the user setting). */
public class ColumnTipsConfig {
    public static boolean enabled;
}
