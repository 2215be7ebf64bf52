package jalrotor;

/**
 * An account, an allocation group or an allocation profile, by name.
 */
public class AccountOrGroup {
    private static final String GROUP_PREFIX = "G:";
    private static final String PROFILE_PREFIX = "P:";

    private final String name;
    private final boolean group;
    private final boolean profile;

    public AccountOrGroup(String name, boolean group, boolean profile) {
        this.name = name;
        this.group = group;
        this.profile = profile;
    }

    public String getName() {
        return name;
    }

    public boolean isGroup() {
        return group;
    }

    public boolean isProfile() {
        return profile;
    }

    /**
     * Reads the form toString writes: a plain name is an account, "G:name" a group and "P:name" a
     * profile. Null or empty text gives null.
     */
    public static AccountOrGroup fromString(String text) {
        if (text == null || text.length() == 0) {
            return null;
        }
        if (text.startsWith(GROUP_PREFIX)) {
            return new AccountOrGroup(text.substring(GROUP_PREFIX.length()), true, false);
        }
        if (text.startsWith(PROFILE_PREFIX)) {
            return new AccountOrGroup(text.substring(PROFILE_PREFIX.length()), false, true);
        }
        return new AccountOrGroup(text, false, false);
    }

    public String toString() {
        return (group ? GROUP_PREFIX : profile ? PROFILE_PREFIX : "") + name;
    }
}
