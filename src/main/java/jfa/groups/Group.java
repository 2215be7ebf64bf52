package jfa.groups;

import jxmlable.DontObfuscate;

/**
 * An account group of a financial advisor: its name, the allocation method used when an order
 * names the group without one, and the member accounts.
 */
public class Group implements DontObfuscate {
    private String m_name;
    private String m_defaultMethod;
    private ListOfAccts m_accounts = new ListOfAccts();

    public String getName() {
        return m_name;
    }

    public String getDefaultMethod() {
        return m_defaultMethod;
    }

    public ListOfAccts getAccounts() {
        return m_accounts;
    }

    /**
     * The member accounts; the same list as getAccounts.
     */
    public ListOfAccts getMembers() {
        return m_accounts;
    }

    @Override
    public String toString() {
        return m_name;
    }

    /** The size of the group's order that its accounts share; not kept in the settings. */
    private transient int totalSize;

    /** The group's order now has the size: its accounts share that total. */
    public void updateTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }
}
