package jtable.basic;

/** Whether column tips are shown, as the settings were loaded. */
public class TableColumnTips {
    public static boolean columnTips;
}
