/*
 * Holds one public static int field, which is zero until something assigns it.
 */
package optionmodel;

public class Dlg205
{
    public static int flag;
}
