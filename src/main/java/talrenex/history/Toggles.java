/*
 * Holds one global boolean switch, shared by all code, that starts false.
 */
package talrenex.history;

public class Toggles {
    public static boolean ACTIVE;
}
