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

    /** The accounts an order's account stands for: a group's members, else the account itself. */
    public jfa.groups.ListOfAccts forAccount(String account) {
        jfa.groups.Group group = account == null ? null : findGroup(account);
        if (group != null)
            return group.getMembers();
        jfa.groups.ListOfAccts accounts = new jfa.groups.ListOfAccts();
        if (account != null)
            accounts.add(account);
        return accounts;
    }

    /** The members of the group of that name; for "All" without such a group, every account of the session. */
    public jfa.groups.ListOfAccts byName(String name) {
        jfa.groups.Group group = findGroup(name);
        if (group != null)
            return group.getMembers();
        jfa.groups.ListOfAccts accounts = new jfa.groups.ListOfAccts();
        if (jfa.allocations.AllocationParams.ALL_GROUP.equals(name))
            accounts.addAll(context.accountFilters().names());
        return accounts;
    }
}
