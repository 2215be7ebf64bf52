/*
 * A single public static boolean that any code may read or overwrite.
 */
package trader.portfolio;

public class Flags {
    public static boolean flag;
}
