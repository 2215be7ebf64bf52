/*
 * Title-bar button that shows and picks a window group: its popup lists each group from GROUP_NONE
 * to GROUP_7, each item holding a FocusHelper for its group, plus a window-groups help item, and
 * setGroup swaps the button icons and notifies one ChangeListener.
 */
package trader.common;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JMenuItem;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import belvalio.WindowGroup;

import trader.action.TriggerAction;
import trader.common.tag.DescriptionTag;

public
class WindowGroupButton extends ActionHandler {
    private WindowGroup group = WindowGroup.GROUP_NONE;
    private JMenuItem allGroupsItem = new TriggerAction(HelpLink.TWS_WINDOW_GROUPS)
        .createMenuItemWithIcon( true );
    private ChangeListener listener;

    public WindowGroup getGroup() {
        return group;
    }

    protected JMenuItem getAllGroupsItem() {
        return allGroupsItem;
    }

    /**
     * Sets the listener for window group changes. When a new window group is
     * set the ChangeEvent source is "this".
     *
     * @param listener the listener
     */
    public void setChangeListener(ChangeListener listener) {
        this .listener = listener;
    }

    public
    WindowGroupButton(Container owner, WindowGroup group, DescriptionTag tooltip) {
        // Menu-only mode: the parent adds no click listener, so the popup opens only when
        // showPopup is called.
        super(owner, true);
        this .getPopup().addPopupMenuListener( new GroupPopupListener( this ));

        setToolTipText(tooltip.getText());

        getPopup().add(createGroupItem( WindowGroup.GROUP_NONE ));
        getPopup().add(createGroupItem( WindowGroup.GROUP_1 ));
        getPopup().add(createGroupItem( WindowGroup.GROUP_2 ));
        getPopup().add(createGroupItem( WindowGroup.GROUP_3 ));
        getPopup().add(createGroupItem( WindowGroup.GROUP_4 ));
        getPopup().add(createGroupItem( WindowGroup.GROUP_5 ));
        getPopup().add(createGroupItem( WindowGroup.GROUP_6 ));
        getPopup().add(createGroupItem( WindowGroup.GROUP_7 ));
        getPopup().addSeparator();
        getPopup().add(getAllGroupsItem());

        // The icon is still null here, so this call sets the icons even when the group equals the
        // GROUP_NONE default; no listener can be set yet, so none is notified.
        setGroup(group);
    }

    protected JMenuItem createGroupItem(WindowGroup group) {
        final JMenuItem item = new JMenuItem(group.getDisplayName(), group.getMenuImage()
                .getIcon());
        item.addActionListener(new FocusHelper(this, group));
        return item;
    }

    public
    void setGroup(WindowGroup group) {
        // Null and GROUP_UNKNOWN are ignored, leaving the group and icons unchanged.
        if (group == null || group == WindowGroup.GROUP_UNKNOWN) {
            return ;
        }

        // Setting the same group again does nothing once an icon exists, so the listener hears
        // only real changes.
        if (this .group != group || this .getIcon() == null) {
            this .group = group;
            this .setIcon(group.getButtonImage().getIcon());
            this
                    .setRolloverIcon(group.getRolloverImage().getIcon());
            if (listener != null) {
                listener.stateChanged( new ChangeEvent( this ));
            }
        }
    }

    @Override
    public void showPopup(Component c, int x, int y) {
        int adjX = x;
        // For example, with component width 300, popup width 120 and icon width 16, x = 250
        // exceeds 180, so adjX = 250 - 120 + 16 = 146.
        if (adjX > c.getSize().width - getPopup().getPreferredSize().width) {
            // Popup would extend past the right edge of the component
            adjX = x - getPopup().getPreferredSize().width + getIcon().getIconWidth();
        }
        super .showPopup(c, adjX, y);
    }
}
