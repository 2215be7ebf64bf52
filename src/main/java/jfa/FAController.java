package jfa;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;

import jclient.AppContext;
import jclient.Order;

import jfa.alias.AccountAlias;
import jfa.groups.Group;
import jfa.groups.ListOfAccts;
import jfa.groups.ListOfGroups;
import jfa.profiles.ListOfProfiles;

import jutils.StringUtils;

import jxmlable.DontObfuscate;

import trader.portfolio.Easing;

/**
 * Holds the financial advisor data of the session: account aliases, account groups and
 * allocation profiles.
 */
public class FAController {
    private final FAData m_data = new FAData();
    private final List m_loadListeners = new ArrayList();

    public FAData getData() {
        return m_data;
    }

    public ListOfGroups getGroups() {
        return m_data.getGroups();
    }

    public ListOfGroups groups() {
        return m_data.getGroups();
    }

    public ListOfProfiles profiles() {
        return m_data.getProfiles();
    }

    /**
     * The callbacks waiting for the groups to be loaded; each removes itself once it has run.
     */
    public List listeners() {
        return m_loadListeners;
    }

    public boolean isGroup(String name) {
        return m_data.getGroups().find(name) != null;
    }

    public boolean isProfile(String name) {
        return m_data.getProfiles().find(name) != null;
    }

    /**
     * The FA group the order's account names, when the advisor has such a group.
     */
    public static Group getGroup(Order order) {
        if (StringUtils.isEmpty(order.getAccount())) {
            return null;
        }
        return AppContext.getInstance().getFaController().getGroups().find(order.getAccount());
    }

    public static boolean hasGroup(Order order) {
        return getGroup(order) != null;
    }

    /**
     * The advisor data can't be edited in a read-only session.
     */
    public boolean isReadOnly() {
        return AppContext.getInstance().isReadOnly();
    }

    /**
     * Fills the combo with the accounts that have aliases, plus the given account when it is
     * not among them, and selects the given account.
     */
    public static void populateAccounts(JComboBox combo, String account) {
        combo.removeAllItems();
        RandomAccessMap aliases = AppContext.getInstance().getFaController().getData().getAliases();
        for (int i = 0; i < aliases.size(); i++) {
            combo.addItem(((AccountAlias) aliases.get(i)).getAccount());
        }
        if (StringUtils.isNotEmpty(account) && aliases.find(account) == null) {
            combo.addItem(account);
        }
        combo.setSelectedItem(account);
    }

    /**
     * After a change to an order's side or allocation, its views read the order again.
     */
    public static void refresh(Order order) {
        if (order != null) {
            order.refresh();
        }
    }

    /**
     * The aliases, groups and profiles, with the listeners told of each change.
     */
    public static class FAData implements DontObfuscate {
        private final RandomAccessMap m_aliases = new RandomAccessMap(new ArrayList());
        private final RandomAccessMap m_subaccounts = new RandomAccessMap(new ArrayList());
        private ListOfGroups m_groups = new ListOfGroups();
        private ListOfProfiles m_profiles = new ListOfProfiles();
        private transient final List listeners = new ArrayList();

        public RandomAccessMap getAliases() {
            return m_aliases;
        }

        public ListOfGroups getGroups() {
            return m_groups;
        }

        public ListOfProfiles getProfiles() {
            return m_profiles;
        }

        public RandomAccessMap getSubaccounts() {
            return m_subaccounts;
        }

        /**
         * The accounts a name stands for: the members of the group of that name, else the
         * account itself.
         */
        public ListOfAccts getGroupFor(String name) {
            Group group = m_groups.find(name);
            if (group != null) {
                return group.getAccounts();
            }
            ListOfAccts accounts = new ListOfAccts();
            if (StringUtils.isNotEmpty(name)) {
                accounts.add(name);
            }
            return accounts;
        }

        /**
         * Whether the name is a group made only of sub-accounts.
         */
        public boolean isSubaccountGroup(String name) {
            Group group = m_groups.find(name);
            if (group == null || group.getAccounts().isEmpty()) {
                return false;
            }
            for (int i = 0; i < group.getAccounts().size(); i++) {
                if (m_subaccounts.find((String) group.getAccounts().get(i)) == null) {
                    return false;
                }
            }
            return true;
        }

        public void addListener(Easing listener) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }

        public void removeListener(Easing listener) {
            listeners.remove(listener);
        }

        /**
         * The names of the advisor's accounts, in the order of their aliases.
         */
        public List getFaAccountNames() {
            List names = new ArrayList();
            for (int i = 0; i < m_aliases.size(); i++) {
                names.add(((AccountAlias) m_aliases.get(i)).getAccount());
            }
            return names;
        }

        public void fireChanged() {
            Object[] current = listeners.toArray();
            for (int i = 0; i < current.length; i++) {
                ((Easing) current[i]).onChange();
            }
        }
    }

    /**
     * How an alias is shown: the postfix form puts the account after an alias that differs from it,
     * as in "Alias (U123)".
     */
    public static class AliasType {
        public String createPostFixForm(String account, String alias) {
            if (StringUtils.isEmpty(alias) || alias.equals(account)) {
                return account;
            }
            return alias + " (" + account + ")";
        }

        public String getAlias(AccountAlias alias) {
            return alias.getPostFixForm();
        }
    }

    public FAData getGroupList() {
        return getData();
    }
}
