package jclient;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.swing.JTree;
import javax.swing.tree.TreePath;

import jutils.StringLists;

/**
 * The QA overrides of the session that the jts.ini "qa" and "logon" sections give (see
 * jfix.QaFeatureSet): account aliases, and which accounts and contracts are managed short or may
 * sell short exempt. Without an override a value passes unchanged.
 */
public class QAHelper {
    private Map accountAliases;
    private Map managedShortAccounts;
    private Set managedShortContracts;
    private Set ssxContracts;

    /** "ACCOUNT:ALIAS;ACCOUNT2:ALIAS2" as account to alias. */
    public static Map parseAccountAliases(String value) {
        return parsePairs(value);
    }

    /** "ACCOUNT:MANAGED_BY;..." as account to the managed-by value its orders take. */
    public static Map parseManagedShortAccounts(String value) {
        return parsePairs(value);
    }

    /** "CONID,CONID2,..." as the set of the conids. */
    public static Set parseManagedShortContracts(String value) {
        return new HashSet(StringLists.split(value, ","));
    }

    private static Map parsePairs(String value) {
        Map map = new HashMap();
        for (Iterator i = StringLists.split(value, ";").iterator(); i.hasNext();) {
            List pair = StringLists.split((String) i.next(), ":");
            if (pair.size() == 2)
                map.put(pair.get(0), pair.get(1));
        }
        return map;
    }

    public void accountAliasesMap(Map accountAliases) {
        this.accountAliases = accountAliases;
    }

    public void managedShortAccounts(Map managedShortAccounts) {
        this.managedShortAccounts = managedShortAccounts;
    }

    public void managedShortContracts(Set managedShortContracts) {
        this.managedShortContracts = managedShortContracts;
    }

    public void ssxContracts(Set ssxContracts) {
        this.ssxContracts = ssxContracts;
    }

    /** The account's alias, or the account when it has none. */
    public String applyAccountAliases(String account) {
        return lookup(accountAliases, account, account);
    }

    /** The account's managed-by override, or the order's own value. */
    public String applyManagedShortAccounts(String accountId, String orderManagedBy) {
        return lookup(managedShortAccounts, accountId, orderManagedBy);
    }

    /** With a list of managed short conids, only the listed contracts keep the order's managed-by value. */
    public String applyManagedShortConid(int conid, String orderManagedBy) {
        return listed(managedShortContracts, conid) ? orderManagedBy : null;
    }

    /** With a list of conids that may sell short exempt, only the listed contracts keep the order's managed-by value. */
    public String applyCanSsxConid(int conid, String orderManagedBy) {
        return listed(ssxContracts, conid) ? orderManagedBy : null;
    }

    private static String lookup(Map map, String key, String otherwise) {
        Object value = map == null ? null : map.get(key);
        return value == null ? otherwise : (String) value;
    }

    private static boolean listed(Set conids, int conid) {
        return conids == null || conids.isEmpty() || conids.contains(String.valueOf(conid));
    }

    /**
     * The path of the tree whose string form (TreePath.toString, "[root, child]") is the given one;
     * null when none is. With expand, the rows are expanded as they are walked, so that paths under
     * collapsed nodes are found too.
     */
    static TreePath findPath(QAHelper helper, JTree tree, String path, boolean expand) {
        for (int row = 0; row < tree.getRowCount(); row++) {
            TreePath candidate = tree.getPathForRow(row);
            if (candidate.toString().equals(path))
                return candidate;
            if (expand)
                tree.expandRow(row);
        }
        return null;
    }

    /** Selects the path and scrolls it into view. */
    static void selectPath(QAHelper helper, JTree tree, TreePath path) {
        tree.setSelectionPath(path);
        tree.scrollPathToVisible(path);
    }
}
