/*
 * Base Swing action for the application that keeps its display state in the action's key/value map
 * and builds the controls that use it: toolbar and panel buttons, plain and sized buttons, menu
 * and popup items, and hotkey-aware items. Name, small icon, visibility and a second custom name
 * are stored under Action keys, so controls built on one instance read the same values. An
 * optional IconSource, set through setAppearance, feeds the toolbar and panel builders and also
 * fills the small icon. Subclasses supply actionPerformed and may override the tag, the leading
 * and trailing components and availability.
 */
package trader.action;

import feature.selector.FeatureRule;
import feature.selector.FeatureCatalog;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JMenuItem;

import pelbetec.HotkeyMgr;
import pelbetec.selection.SelectionSnapshot;

import jtoolbar.ToolBar;
import jtoolbar.ToolbarButton2;

import veldaren.HotkeyPopupItem;
import veldaren.MenuItemWrapper;
import veldaren.ToolBarButton;

import jutils.PopupMenuItem;
import jutils.EnabledCheck;
import jutils.MenuItemGroup;

import trader.common.IconSource;
import trader.common.SwingUtils;
import trader.common.tag.DescriptionTag;
import trader.common.tag.TagConstants;

public abstract class AppAction extends javax.swing.AbstractAction implements ActionItem {

    /**
     * Null until setAppearance receives a non-null source; createPanelItemWith then falls back to
     * the small icon and the tooltip.
     */
    private IconSource appearance;

    /**
     * Custom key in the value map; isVisible reads it as a Boolean and treats a missing value as
     * visible.
     */
    public static final String VISIBLE_PROPERTY = "jts-visible";

    /**
     * Custom key holding a second name, kept apart from Action.NAME, which carries the label and
     * tooltip.
     */
    public static final String NAME_PROPERTY = "jts-name";

    public AppAction() {
        super();
    }

    public AppAction(String name) {
        super(name);
    }

    /**
     * The icon source must be non-null, because getIcon is called on it before anything else.
     * setAppearance may then replace the small icon with one built from the source's image.
     */
    public AppAction(String name, IconSource icon) {
        super(name, icon.getIcon());
        setAppearance(icon);
    }

    public AppAction(String name, Icon icon) {
        super(name, icon);
    }

    /**
     * Runs the action at once on the calling thread, with a synthetic event whose id is 0 and
     * whose command is "event_bridge".
     */
    public final void fireFrom(Component source) {
        ActionEvent e = new ActionEvent(source, 0, "event_bridge");
        this.actionPerformed(e);
    }

    public ToolBar createToolBarItem() {
        ToolBar button = this.createToolBarButton(true);
        // Visibility is read once here, from VISIBLE_PROPERTY.
        if (!isVisible())
            button.setVisible(false);
        return button;
    }

    public final ToolBar createToolBarItemFor(EnabledCheck enabler) {
        ToolBar button = createToolBarItem();
        // The listener hands each press to a ToolBarActionRunner on the event queue. The starting
        // enabled state comes from the check as it stands at creation.
        button.setStateful(true);
        button.getButton().addActionListener(new ToolBarActionListener(this, button, enabler));
        button.setEnabledState(enabler.isEnabled());
        return button;
    }

    public final ToolBar createToolBarButton(boolean includeName) {
        ToolBar tbb = new ToolBar(this);
        tbb.setAppearance(this.appearance);
        if (!includeName)
            tbb.getButton().setBorder(BorderFactory.createEtchedBorder());
        return tbb;
    }

    public final ToolbarButton2 createPanelItem() {
        return this.createPanelItemOf(true);
    }

    public final ToolbarButton2 createPanelItemOf(boolean includeName) {
        return createPanelItemWith(includeName, FeatureCatalog.DEFAULT);
    }

    public final ToolbarButton2 createPanelItemWith(boolean includeName, FeatureRule f) {
        ToolbarButton2 tbb;
        // Without an appearance, the button is built from the small icon and the NAME tooltip, and
        // the feature rule f is not passed on.
        if (this.appearance == null)
            tbb = new ToolbarButton2(this, getIcon(), getTooltip());
        else
            tbb = new ToolbarButton2(this, this.appearance, this.getTooltip(), f);

        if (!includeName)
            tbb.getButton().setBorder(BorderFactory.createEtchedBorder());
        return tbb;
    }

    /**
     * @return button
     */
    public JButton createButton() {
        ToolBarButton button = new ToolBarButton(this);
        SwingUtils.registerButton(button);
        SwingUtils.registerComponent((JComponent) button);
        return button;
    }

    public JButton createSizedButton() {
        // The action is passed twice: once as the owner kept by the button and once as the Swing
        // action it displays.
        PreferredSizeButton button = new PreferredSizeButton(this, this);
        SwingUtils.registerButton(button);
        SwingUtils.registerComponent((JComponent) button);
        return button;
    }

    public final JButton createCenteredButton() {
        JButton button = createButton();
        button.setAlignmentX(Component.CENTER_ALIGNMENT);
        return button;
    }

    public JMenuItem createMenuItem() {
        return createMenuItemWithIcon(false);
    }

    /**
     * When includeIcon is false, the icon is set to null explicitly. In debug mode the component
     * name becomes the tag key, which for actions that don't override getTag is the key of
     * TagConstants.NONE.
     */
    public JMenuItem createMenuItemWithIcon(boolean includeIcon) {
        MenuItemGroup item = new MenuItemGroup(this, false);
        item.setIcon(includeIcon ? getIcon() : null);
        if (jutils.StringUtils.isDebug())
            item.setName(getTag().getKey());
        return item;
    }

    /**
     * @param tag tag for menu item
     * @return menu item including internal tag
     */
    public JMenuItem createMenuItemTagged(DescriptionTag tag) {
        JMenuItem menuItem = createMenuItemWithIcon(false);
        // The visible text comes from the given tag, not from NAME. In debug mode this tag's key
        // replaces the name that createMenuItemWithIcon set.
        menuItem.setText(tag.getText());
        if (jutils.StringUtils.isDebug())
            menuItem.setName(tag.getKey());
        return menuItem;
    }

    /**
     * @see #createPopupItemWithIcon
     */
    public PopupMenuItem createPopupItem() {
        return createPopupItemWithIcon(false);
    }

    public PopupMenuItem createPopupItemWithIcon(boolean includeIcon) {
        PopupMenuItem item = new PopupMenuItem(this);
        if (jutils.StringUtils.isDebug()) {
            DescriptionTag tag = getTag();
            item.setName(tag.getKey());
        }
        item.setIcon(includeIcon ? getIcon() : null);
        return item;
    }

    protected final MenuItemGroup createHotkeyMenuItem(HotkeyMgr keys, Class storeClass, boolean includeIcon) {

        // storeClass is the class in which the hotkey manager keeps mappings edited for this item.
        MenuItemGroup item = new MenuItemWrapper(this, keys, storeClass);
        item.setIcon(includeIcon ? getIcon() : null);
        return item;
    }

    /**
     * @param c class in which to store mappings when editing within keys
     * @return item
     */
    protected final PopupMenuItem createHotkeyItem(HotkeyMgr keys, Class c) {
        PopupMenuItem item = new HotkeyPopupItem(this, keys, c);
        item.setIcon(null);
        return item;
    }

    public void setName(String name) {
        putValue(NAME, name);
    }

    public void setJtsName(String name) {
        putValue(NAME_PROPERTY, name);
    }

    public void setIcon(Icon icon) {
        putValue(Action.SMALL_ICON, icon);
    }

    /**
     * The tooltip is the NAME value, so setName changes both the label and the tooltip.
     */
    public String getTooltip() {
        return (String) getValue(NAME);
    }

    public String getJtsName() {
        return (String) getValue(NAME_PROPERTY);
    }

    public Icon getIcon() {
        return (Icon) getValue(Action.SMALL_ICON);
    }

    public IconSource getAppearance() {
        return appearance;
    }

    /**
     * A null source is ignored and the previous appearance is kept. A source with no image still
     * becomes the appearance, but the existing small icon stays.
     */
    public void setAppearance(IconSource appearance) {
        if (appearance != null) {
            this.appearance = appearance;
            java.awt.Image img = appearance.getImage();
            if (img != null) {
                putValue(Action.SMALL_ICON, new ImageIcon(img));
            }
        }
    }

    /**
     * @return component preceding the main one
     */
    public Component getLeadingComponent() {
        return null;
    }

    /**
     * @return component following the main one
     */
    public Component getTrailingComponent() {
        return null;
    }

    /**
     * @return visible state for the action, default is true
     */
    public boolean isVisible() {
        // Example: when no value was ever stored this returns true, and after setVisible2(false)
        // it reads the autoboxed Boolean.FALSE and returns false.
        boolean visible = true;
        Boolean b = (Boolean) this.getValue(VISIBLE_PROPERTY);
        if (b != null)
            visible = b;
        return visible;
    }

    public void setVisible2(boolean visible) {
        putValue(VISIBLE_PROPERTY, visible);
    }

    public DescriptionTag getTag() {
        return TagConstants.NONE;
    }


    /** Whether the action is offered for the selection; the base offers it while it is visible. */
    public boolean isAvailableFor(SelectionSnapshot selection) {
        return isVisible();
    }

    /** Whether the action carries a selected state (Action.SELECTED_KEY), shown as a check mark. */
    public boolean isCheckable() {
        // Any stored value counts, even Boolean.FALSE; only a key that was never set makes the
        // action non-checkable.
        return getValue(Action.SELECTED_KEY) != null;
    }

    /**
     * A toolbar button of the action: its icon and its name as the tooltip; a press (doClick, as a
     * border that holds the button hands it on) runs the action.
     */
    protected final jtoolbar.ToolbarButton newToolbarButton() {
        // Captured so the anonymous factory and button below refer to this action rather than to
        // themselves.
        final AppAction action = this;
        // Wraps a nameless, etched-border toolbar button, and supplies a single factory that
        // yields a JMenuItem for this action and reports no component class.
        jtoolbar.ToolbarButton button = new jtoolbar.ToolbarButton(createToolBarButton(false), getIcon(), null,
                new jtoolbar.ToolbarComponentFactory[] { new jtoolbar.ToolbarComponentFactory() {
                    public javax.swing.JComponent createComponent(pelbetec.HotkeyMgr mgr, boolean multipleItems) {
                        return new javax.swing.JMenuItem(action);
                    }

                    public String getTooltip() {
                        return action.getTooltip();
                    }

                    public Class getComponentClass() {
                        return null;
                    }
                } }) {
            // Runs the action directly, without going through listeners, only while the button is
            // enabled. The event has ACTION_PERFORMED as its id, the button as its source and a
            // null command.
            public void doClick() {
                if (isEnabled())
                    action.actionPerformed(new java.awt.event.ActionEvent(this, java.awt.event.ActionEvent.ACTION_PERFORMED, null));
            }
        };
        button.setFont(javax.swing.UIManager.getFont("Button.font"));
        return button;
    }
}
