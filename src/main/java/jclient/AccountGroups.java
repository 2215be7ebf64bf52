package jclient;

/** The session's accounts and account groups as the account lists name them. */
public class AccountGroups {
    private final AppContext context;

    public AccountGroups(AppContext context) {
        this.context = context;
    }

    /** The name an account or group is shown by (its alias where it has one). */
    public String getDisplayName(String account) {
        return context.getAccountDirectory().displayName(account);
    }

    /** The top of the session's account tree, whose groups findGroup looks in. */
    public AccountGroups getRoot() {
        return this;
    }

    /** The advisor group of that name; null when the session has none of that name. */
    public jfa.groups.Group findGroup(String name) {
        return context.groups().getGroups().find(name);
    }
}
