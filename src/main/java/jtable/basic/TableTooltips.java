package jtable.basic;

/** Whether the tables show cell tooltips. */
public class TableTooltips {
    public static boolean enabled;
}
