package feature.group;

import java.util.ArrayList;

import javax.swing.JOptionPane;

import belvalio.WindowGroup;

import ji18n.Language;

import jclient.AppContext;

import jfa.RandomAccessMap;
import jfa.allocations.AllocationParams;
import jfa.groups.Group;
import jfa.groups.ListOfAccts;
import jfa.groups.ListOfGroups;

/**
 * The session's link groups: the windows that can be grouped, and the listeners told when groups
 * change.
 */
public class GroupManager {
    private final ArrayList listeners = new ArrayList();
    private final ArrayList windows = new ArrayList();

    /**
     * The manager of the running session.
     */
    public static GroupManager getInstance() {
        return AppContext.getInstance().getGroupManager();
    }

    public synchronized void addListener(GroupListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public synchronized void removeListener(GroupListener listener) {
        listeners.remove(listener);
    }

    synchronized void register(GroupWindow window) {
        if (!windows.contains(window)) windows.add(window);
    }

    synchronized void unregister(GroupWindow window) {
        windows.remove(window);
    }

    /**
     * The titles of the windows now in the group, in the order they were opened.
     */
    synchronized String[] getWindowTitles(WindowGroup group) {
        ArrayList titles = new ArrayList();
        for (int i = 0; i < windows.size(); i++) {
            GroupWindow window = (GroupWindow) windows.get(i);
            if (window.getGroup() == group) titles.add(window.getTitle());
        }
        return (String[]) titles.toArray(new String[titles.size()]);
    }

    /**
     * Tells every listener that the groups changed; the event carries no single group.
     */
    public void fireChanged(boolean unused) {
        Object[] current;
        synchronized (this) {
            current = listeners.toArray();
        }
        GroupEvent e = new GroupEvent(this, null);
        for (int i = 0; i < current.length; i++) {
            ((GroupListener) current[i]).onGroupChanged(e);
        }
    }

    /**
     * Shows the group and the windows linked in it.
     */
    public void showGroupOptions(WindowGroup group) {
        String[] titles = getWindowTitles(group);
        StringBuffer text = new StringBuffer();
        for (int i = 0; i < titles.length; i++) {
            text.append(titles[i]).append('\n');
        }
        if (titles.length == 0) text.append(Language.getString("No_windows_in_group"));
        JOptionPane.showMessageDialog(null, text.toString(), group.getDisplayName(), JOptionPane.INFORMATION_MESSAGE);
    }

    /**
     * The advisor's account groups.
     */
    public ListOfGroups groups() {
        return AppContext.getInstance().getFaController().groups();
    }

    /**
     * The advisor's accounts, each with its alias.
     */
    public RandomAccessMap accounts() {
        return AppContext.getInstance().getFaController().getData().getAliases();
    }

    /**
     * The accounts of the group the allocation names, or null when the advisor has no such group.
     */
    public ListOfAccts getAccountsFor(AllocationParams params) {
        ListOfGroups groups = groups();
        Group group = groups == null || params == null || params.getGroup() == null ? null : groups.find(params.getGroup());
        return group == null ? null : group.getAccounts();
    }

    /**
     * Whether the summary's window is one of the session's windows in a numbered link group.
     */
    public synchronized boolean isLinked(trader.common.SummaryPanel summary) {
        for (int i = 0; i < windows.size(); i++) {
            GroupWindow window = (GroupWindow) windows.get(i);
            if (window.getGroup().isGrouped() && javax.swing.SwingUtilities.isDescendingFrom(summary.getComponent(), window)) return true;
        }
        return false;
    }
}
