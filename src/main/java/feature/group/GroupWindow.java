package feature.group;

import java.util.ArrayList;

import belvalio.WindowConfiguration;
import belvalio.WindowGroup;

import jclient.AppContext;
import jclient.Window2;

import obtator.veldaren.WindowTitle;

import trader.common.HelpLink;
import trader.common.TitleButtonIcon;
import trader.common.tag.DescriptionTag;

/**
 * A top-level window in a link group: windows of one group follow each other's contract. It is
 * known to the group manager while it exists, and its open state is kept in the window settings
 * under its name.
 */
public abstract class GroupWindow extends Window2 implements GroupableWindow, GroupFrame {
    private final AppContext context;
    private final ArrayList groupListeners = new ArrayList();
    private WindowGroup group = WindowGroup.GROUP_NONE;

    public GroupWindow(AppContext context, String title, String name, TitleButtonIcon icon) {
        this(context, title, name, icon, null);
    }

    public GroupWindow(AppContext context, String title, String name, TitleButtonIcon icon, HelpLink helpLink) {
        super(null, title, name, helpLink);
        this.context = context;
        setName(name);
        setTitleIcon(icon);
        context.getGroupManager().register(this);
    }

    public WindowGroup getGroup() {
        return group;
    }

    public void setGroup(WindowGroup group) {
        if (this.group == group) return;
        this.group = group;
        fireGroupChanged();
    }

    /**
     * A window whose group could not be made out takes no part in grouping.
     */
    public boolean canGroup() {
        return group != WindowGroup.GROUP_UNKNOWN;
    }

    public synchronized void addGroupListener(GroupListener listener) {
        if (!groupListeners.contains(listener)) groupListeners.add(listener);
    }

    public synchronized void removeGroupListener(GroupListener listener) {
        groupListeners.remove(listener);
    }

    protected void fireGroupChanged() {
        Object[] listeners;
        synchronized (this) {
            listeners = groupListeners.toArray();
        }
        GroupEvent e = new GroupEvent(this, group);
        for (int i = 0; i < listeners.length; i++) {
            ((GroupListener) listeners[i]).onGroupChanged(e);
        }
    }

    public DescriptionTag getTag() {
        return getDescriptionTag();
    }

    public DescriptionTag getDescriptionTag() {
        return new DescriptionTag(getName());
    }

    /**
     * Records in the window settings whether the window is open.
     */
    protected void saveWindowState() {
        context.getWindowsSettings().getSetting(getName()).setOpen(isVisible());
    }

    /**
     * The settings kept for this window under its name.
     */
    public WindowConfiguration getWindowConfiguration() {
        return context.getWindowsSettings().getSetting(getName());
    }

    public void setWindowTitle(WindowTitle title) {
        setTitle(title.toString());
    }

    public void dispose() {
        context.getGroupManager().unregister(this);
        super.dispose();
    }
}
