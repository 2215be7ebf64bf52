package jfix;

/** Names of account groups. */
public class GroupNames {
    /** The group of all accounts, which every advisor has. */
    public static final String ALL = "All";

    public static boolean isBuiltIn(String name) {
        return ALL.equalsIgnoreCase(name);
    }
}
