package jtable.basic;

/** Whether tables size their columns to fit their contents (the user setting). */
public class ResizeConfig {
    private static boolean autoResize;

    public static void setAutoResize(boolean value) {
        autoResize = value;
    }
}
