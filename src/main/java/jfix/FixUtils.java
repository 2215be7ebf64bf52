package jfix;

public class FixUtils {
    /** The placeholder account "None" (or no account at all). */
    public static boolean isNoneAccount(String name) {
        return name == null || name.trim().length() == 0 || name.trim().equalsIgnoreCase("None");
    }
}
