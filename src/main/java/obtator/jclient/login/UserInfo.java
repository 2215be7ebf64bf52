package obtator.jclient.login;

/**
 * One user entry of the start argument: its settings directory, and once logged in, the user's
 * name.
 */
public class UserInfo {
    private final String dir;
    private final String userName;
    private final boolean newUser;
    /**
     * No login message carries the options yet, so none are granted.
     */
    private final UiOptions uiOptions = new UiOptions("");

    public UserInfo(String dir) {
        this(dir, null, false);
    }

    /**
     * A new user is one whose settings file was created at this start.
     */
    public UserInfo(String dir, String userName, boolean newUser) {
        this.dir = dir;
        this.userName = userName;
        this.newUser = newUser;
    }

    public String getDir() {
        return dir;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isNewUser() {
        return newUser;
    }

    public UiOptions getUiOptions() {
        return uiOptions;
    }

    /** Whether the login names the user an internal one; the login sets it, and until then the user is not. */
    private boolean internalUser;

    public boolean isInternalUser() {
        return internalUser;
    }

    public void setInternalUser(boolean internalUser) {
        this.internalUser = internalUser;
    }

    private final ColumnPreferences columnPreferences = new ColumnPreferences();

    /** The user's first-run column setup, kept for the session of this user. */
    public ColumnPreferences getColumnPreferences() {
        return columnPreferences;
    }

    /** The user's option model; no login message names one, so it stays empty. */
    private String optionModelId = "";

    public String getOptionModelId() {
        return optionModelId;
    }

    /** The user's type; no login message names one, so it stays empty. */
    private String userType = "";

    public String getUserType() {
        return userType;
    }

    /** The features of the user's profile (for the help menu's links); no login message names them, so there are none. */
    private String[] featureProfile = new String[0];

    public String[] getFeatureProfile() {
        return featureProfile;
    }

    /** Whether the user's market data is paid for; no login message says so, so the user is an unpaid one. */
    private boolean paid;

    public boolean isPaid() {
        return paid;
    }

    /** What the user's login grants; no login message names it, so nothing is granted. */
    private final UserPermissions permissions = new UserPermissions();

    public UserPermissions getPermissions() {
        return permissions;
    }

    public static class UserPermissions {
        /** Whether the user may see company events (the fundamentals window's calendar). */
        private boolean eventsEnabled;

        public boolean isEventsEnabled() {
            return eventsEnabled;
        }
    }

    /** The id the user's scanner permissions are granted by: the user's type. */
    public String getPermissionId() {
        return userType;
    }
}
