/*
 * A tabbed pane that appends a disabled "+" placeholder tab at the end whenever a subclass
 * supplies left- or right-click actions, and keeps that tab out of selection. doLayout adds or
 * removes the placeholder as the action lists become non-empty or empty. The selection getters and
 * setters treat the last index as no selection while placeholderShown is set. showClickPopupFor
 * routes a mouse event either to a popup menu built on first use or straight to a lone action's
 * own dispatch. The layoutEnabled flag pauses placeholder handling while tabs are being removed.
 */
package veldaren;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

import feature.selector.CompositeTask;
import jclient.AppContext;
import jclient.action.TradingMenu;
import trader.action.ActionWrapper;
import trader.common.tag.TagConstants;

/**
 * JTabbedPane with Action rules
 */
@SuppressWarnings("PMD.SwitchDensity")
public abstract class ActionTabbedPane extends BaseTabbedPane {
    /**
     * Marks that no tab is hovered; it has the same value Swing uses for no selection.
     */
    private static final int NO_INDEX = -1;

    /**
     * True while the last tab is the "+" placeholder; isPlaceholderIndex and every selection
     * override depend on it.
     */
    private boolean placeholderShown = false;

    /**
     * Registered with the popup menu tracker for each multi-action menu, and executed by refresh.
     */
    private final CompositeTask tabSelector = new CompositeTask();

    /**
     * Set by updateHoveredIndex when the pointer is over the placeholder tab.
     */
    private boolean atPlaceholder = false;

    /**
     * Cleared during removeAll and removeTabAt so that doLayout does not insert or drop the
     * placeholder while tabs are being removed.
     */
    private boolean layoutEnabled = true;


    //Mouse hover state
    private int hoveredIndex = NO_INDEX;

    /**
     * Each menu is built on first request and kept once it is non-null, so later changes to the
     * action lists do not reach a menu that already exists.
     */
    private JPopupMenu rightClickMenu;
    private JPopupMenu leftClickMenu;

    /**
     * Subclasses override these to supply actions; null and empty both mean none, and with both
     * lists empty no placeholder tab is shown.
     */
    protected List<ActionWrapper> getRightClickActions() { return null; }
    protected List<ActionWrapper> getLeftClickActions() { return null; }

    public boolean isAtPlaceholder() { return atPlaceholder; }
    public boolean isPlaceholderShown() { return placeholderShown; }

    public JPopupMenu getRightClickMenu() { return getOrCreateRightMenu(); }
    public JPopupMenu getLeftClickMenu()  { return getOrCreateLeftMenu(); }

    public ActionTabbedPane() {
        this(TabPlacement.DEFAULT);
    }

    public ActionTabbedPane(TabPlacement position) {
        addMouseMotionListener(new TabHoverListener(this, null));
        addMouseListener(new TabClickListener(this, null));
        // createTabUI is overridable and is called from this constructor, so an override runs
        // before the subclass's own field initializers have run.
        TabPaneUI ui = createTabUI(this, position);
        initTabUI(position, ui);
    }

    protected TabPaneUI createTabUI(ActionTabbedPane owner, TabPlacement position) {
        return new NewTabPaneUI(owner, position);
    }

    @Override
    public void doLayout()
    {
        if(layoutEnabled)
        {
            if (placeholderShown)
            {
                // The placeholder is shown but no actions remain, so the last tab is removed and
                // the earlier selection restored when it is still in range. Example: three tabs
                // plus the placeholder (count 4) with 1 selected leaves count 3, and 1 is selected
                // again; if the placeholder itself (3) was selected, 3 < 3 fails and the index is
                // not restored.
                if (!hasAnyClickActions())
                {
                    placeholderShown = false;
                    atPlaceholder = false;
                    int selected = super.getSelectedIndex();
                    super.removeTabAt(getTabCount()-1);
                    if(getTabCount()>0 && selected<getTabCount()) {
                        super.setSelectedIndex(selected);  //selection changed for the last tab, restore
                    }
                    super.doLayout();
                    return;
                }
            }
            if (!placeholderShown)
            {
                if (hasAnyClickActions())
                {
                    placeholderShown = true;

                    JComponent placeHolderComponent = new JLabel();
                    placeHolderComponent.setEnabled(false);
                    // Inserting into an empty pane makes JTabbedPane select the new tab. For
                    // example, a selection of -1 would otherwise become 0 on the placeholder, so
                    // the saved index is reapplied through super.
                    final int selected = super.getSelectedIndex();
                    super.insertTab("+", null, placeHolderComponent, "", this.getTabCount());
                    super.setSelectedIndex(selected);
                }
            }
        }
        super.doLayout();
    }

    /**
     * True when either action list is non-null and non-empty.
     */
    private boolean hasAnyClickActions()
    {
        List<ActionWrapper> rightActions = getRightClickActions();
        if(rightActions!=null&&!getRightClickActions().isEmpty()) {
            return true;
        }
        rightActions = getLeftClickActions();
        if (rightActions==null||rightActions.isEmpty())
        {
            return false;
        }
        return true;
    }

    public void refresh()
    {
       tabSelector.execute();
    }

    /**
     * A left button prefers left actions and falls back to right ones; a right button does the
     * reverse; other buttons do nothing. More than one action shows the matching menu at the click
     * point, exactly one is dispatched directly, and zero does nothing. Example: a left click with
     * no left actions and three right actions shows the right menu.
     */
    private void showClickPopup(MouseEvent event)
    {
        JPopupMenu menu = null;
        List<ActionWrapper> actions = null;
        if(SwingUtilities.isLeftMouseButton(event))
        {
            actions = getLeftClickActions();
            menu = getOrCreateLeftMenu();
            if(actions==null||actions.size()==0)
            {
                actions = getRightClickActions();
                menu = getOrCreateRightMenu();
            }
        }
        else if(SwingUtilities.isRightMouseButton(event))
        {
            actions = getRightClickActions();
            menu = getOrCreateRightMenu();
            if(actions==null||actions.size()==0)
            {
                actions = getLeftClickActions();
                menu = getOrCreateLeftMenu();
            }
        }
        else
        {
            actions = null;
            menu = null;
        }

        // The fallback list can be null too, for example when neither list is supplied.
        if(actions== null) return;

        // The menu can be null even with several actions if it was first built from a list of one
        // or fewer, because createPopupMenu returns null in that case.
        if(menu!=null&&actions.size()>1)
        {
            menu.show(event.getComponent(), event.getX(), event.getY());
            return;
        }

        if(actions.size()==1)
        {
            ActionWrapper wrapper = actions.get(0);
            wrapper.dispatchMouse(event);
        }
    }

    private JPopupMenu getOrCreateRightMenu()
    {
        if (rightClickMenu == null) {
            rightClickMenu = createPopupMenu(getRightClickActions());
        }
        return rightClickMenu;
    }

    private JPopupMenu getOrCreateLeftMenu()
    {
        if (leftClickMenu == null) {
            leftClickMenu = createPopupMenu(getLeftClickActions());
        }
        return leftClickMenu;
    }

    /**
     * Returns null for a null list or a list of zero or one actions, since a single action is
     * dispatched without a menu. A multi-action menu is registered with the application's popup
     * menu tracker together with tabSelector.
     */
    private JPopupMenu createPopupMenu(List<ActionWrapper> actions)
    {
        if(actions==null) return null;

        if (actions.size() > 1)
        {
            ActionPopupMenu menu = new ActionPopupMenu(this, actions, null);
            AppContext.instance().getPopupManager().getMenuTracker().register(menu, tabSelector);
            return menu;
        }
        else
        {
            return null;
        }
    }

    @Override
    public void setSelectedComponent(Component component)
    {
        // A component on the placeholder tab selects the tab just before it instead, or clears the
        // selection when the placeholder is the only tab. An unknown component gives index -1,
        // which super accepts as no selection.
        int index = indexOfComponent(component);
        if (!isPlaceholderIndex(index) )
        {
            super.setSelectedIndex(index);
        }
        else
        {
            if(getTabCount()>1)
            {
                super.setSelectedIndex(getTabCount()-2);
            }
            else
            {
                super.setSelectedIndex(-1);
            }
        }
    }

    /**
     * No fail if selected index is adding tab
     */
    @Override
    public void setSelectedIndex(int index) {
        // Silently ignores the placeholder index and any index at or beyond the tab count, where
        // JTabbedPane would throw; -1 still clears the selection. Example: with count 4 and a
        // placeholder, both 3 and 5 are ignored.
        if(index == -1 || (!isPlaceholderIndex(index) && index < getTabCount())) {
            super.setSelectedIndex(index);
        }
    }

    @Override
    public int getSelectedIndex()
    {
        // Callers never see the placeholder index; it is reported as -1.
        int index = super.getSelectedIndex();
        if(isPlaceholderIndex(index))
        {
            index = -1;
        }
        return index;
    }

    @Override
    public void removeAll()
    {
        this.placeholderShown = false;
        this.atPlaceholder = false;
        this.hoveredIndex = -1;
        // Stops doLayout from inserting the placeholder again while the tabs are being cleared.
        layoutEnabled = false;

        int tabCount = getTabCount();

        if(tabCount>0)
        {
            super.removeAll();
        }
        // Goes through the override, which passes -1 straight to super.
        setSelectedIndex(-1);

        layoutEnabled = true;
    }

    @Override
    public void removeTabAt(int index)
    {
        // The hover index is cleared only when it points exactly at the removed tab.
        if (hoveredIndex == index)
        {
            this.hoveredIndex = NO_INDEX;
        }
        layoutEnabled =false;
        super.removeTabAt(index);
        layoutEnabled = true;
    }

    /**
     * One labelled left action gives its name with a trailing "..." removed (for example "Open..."
     * becomes "Open"), plus the right-click hint when right actions exist. With zero or several
     * left actions, the result depends on right actions: if there are some, detailed menus give
     * buildActionsHtml and otherwise the plain right-click hint; if there are none, the no-actions
     * hint. A null left list, or any empty result, falls back to the default tooltip, and the
     * result always goes through toHtml.
     */
    public String getTooltipText()
    {
        final List<ActionWrapper> actions = getLeftClickActions();
        String tooltipText = null;
        if (actions != null)
        {
            if (actions.size() == 1)
            {
                if (actions.get(0).hasLabel())
                {
                    tooltipText = actions.get(0).getName2().trim();

                    if (tooltipText.endsWith("...")) {
                        tooltipText = tooltipText.substring(0, tooltipText.length() - 3);
                    }

                    if (getRightClickActions() != null && getRightClickActions().size() > 0) {
                        tooltipText += "<br>" + TagConstants.RIGHT_CLICK_HINT.text();
                    }
                }
            }
            else
            {
                if (getRightClickActions() != null && getRightClickActions().size() > 0)
                {
                    if (TradingMenu.isDetailed())
                    {
                        tooltipText = buildActionsHtml();
                    }
                    else
                    {
                        tooltipText = TagConstants.RIGHT_CLICK_HINT.text();
                    }
                }
                else
                {
                    tooltipText = TagConstants.NO_ACTIONS_HINT.text();
                }
            }
        }
        if(jutils.Utils.isEmpty(tooltipText))
        {

            tooltipText = TagConstants.DEFAULT_ACTIONS_TOOLTIP.text();
        }
        tooltipText = jutils.Utils.toHtml(tooltipText);
        return tooltipText;
    }

    /**
     * Reached only when the left list is non-null and the right list is non-empty. It starts with
     * the left-click hint if any left actions exist, and adds a second line naming the right
     * action only when there is exactly one labelled right action. Returns null when nothing was
     * appended, which makes the caller use the default tooltip.
     */
    private String buildActionsHtml()
    {
        final List<ActionWrapper> actions = getLeftClickActions();
        final List<ActionWrapper> actionsRight = getRightClickActions();

        final StringBuilder htmlBuilder = new StringBuilder();

        if (actions.size() > 0)
        {
            htmlBuilder.append(TagConstants.LEFT_CLICK_HINT.text());
        }
        if (actionsRight.size() == 1&&actionsRight.get(0).hasLabel())
        {
            String expectedAction = actionsRight.get(0).getName2().trim();
            if (expectedAction.endsWith("..."))
            {
                expectedAction = expectedAction.substring(0, expectedAction.length() - 3);
            }

            htmlBuilder.append("<br>");
            htmlBuilder.append(TagConstants.RIGHT_CLICK_ACTION_PREFIX.text());
            htmlBuilder.append(" ");
            htmlBuilder.append(expectedAction);

        }
        if(htmlBuilder.length()<=0)
        {
            return null;
        }
        return htmlBuilder.toString();
    }

    /**
     * Only the last index counts, and only while the placeholder is shown.
     */
    public boolean isPlaceholderIndex(int index)
    {
        return placeholderShown&&index==getTabCount()-1;
    }

    public void updateHoveredIndex(int x, int y)
    {
        // indexAtLocation gives -1 when no tab lies under the point, so hoveredIndex then becomes
        // NO_INDEX.
        int index = indexAtLocation(x, y);
        if(isPlaceholderIndex(index))
        {
            atPlaceholder = true;
            index = NO_INDEX;
        }
        else
        {
            atPlaceholder = false;
        }
        hoveredIndex = index;
    }

    /** Puts the tab UI in place, with the tabs along the top. */
    private void initTabUI(TabPlacement position, TabPaneUI ui)
    {
        setUI(ui);
        setTabPlacement(TOP);
    }

    /**
     * Static bridge that lets other classes in the package reach the private showClickPopup.
     */
    static void showClickPopupFor(ActionTabbedPane pane, MouseEvent event)
    {
        pane.showClickPopup(event);
    }
}
