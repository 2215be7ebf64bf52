/*
 * Decides whether a name is reserved by the client: a null name always is, and any other name is
 * trimmed and compared without regard to case.
 */
package jfix;

/** Account names the client reserves for itself. */
public class AccountIds {
    private static final String[] RESERVED = { "All", "None", "" };

    public static boolean isReserved(String name) {
        if (name == null) {
            return true;
        }
        for (String r : RESERVED) {
            if (r.equalsIgnoreCase(name.trim())) {
                return true;
            }
        }
        return false;
    }
}
