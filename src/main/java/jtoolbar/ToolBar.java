package jtoolbar;

import feature.selector.FeatureRule;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Polygon;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.plaf.ButtonUI;

import jclient.AppContext;
import jclient.page.PageTag;

import pelbetec.HotkeyMgr;

import trader.common.IconSource;
import trader.common.TitleButtonIcon;
import trader.tab.ClickTraderWindow;

import veldaren.BarButton;
import veldaren.ToolBarButton;
import veldaren.plaf.ToolBarButtonUI;
import veldaren.plaf.ToolBarPanelUI;

/**
 * A toolbar item: a main button that runs the item's action or opens its page, and beside it an
 * arrow button whose popup menu lists the components the item's factories build. ToolbarLayout
 * places the two, RolloverMouseListener highlights them and ToolBarPanelUI paints the panel.
 */
public class ToolBar extends JPanel implements PopupMenuOwner {
    /** Shared flags that the toolbar classes read and flip. */
    public static boolean bypass;
    public static boolean swapState;

    private static Icon menuIcon;

    private Action action;
    private FeatureRule rule;
    private ClickTraderWindow window;
    private PageTag page;
    private Object iconSource;
    private String title;
    private String tooltip;
    private ToolbarComponentFactory[] items;
    private ToolBarButton button;
    private JButton arrowButton;
    private JPopupMenu popupMenu;
    private boolean showText = true;
    private boolean showTitle = true;
    private boolean showSeparator = true;
    private boolean stateful;
    private boolean effectEnabled;
    private int dividerX;
    private Color lightColor;
    private Color darkColor;
    private RolloverMouseListener rolloverListener;

    public ToolBar(Action action, FeatureRule requiredFeature) {
        this.action = action;
        this.rule = requiredFeature;
        init(new BarButton(action));
    }

    public ToolBar(Action action) {
        this(action, (FeatureRule) null);
    }

    public ToolBar(Action action, String title, ToolbarComponentFactory[] items, boolean separators) {
        this.action = action;
        this.title = title;
        this.items = items;
        this.showSeparator = separators;
        init(new BarButton(action));
        if (title != null)
            updateText();
        installArrow(createButton(hotkeys(), items));
    }

    /**
     * The button of a toolbar item: a click opens the item's page. Without a title only the icon
     * shows, and the tooltip names the item.
     */
    public ToolBar(ClickTraderWindow window, TitleButtonIcon icon, String title, String tooltip, ToolbarComponentFactory[] items, PageTag page) {
        this.window = window;
        this.title = title;
        this.tooltip = tooltip;
        this.items = items;
        this.page = page;
        this.action = new ToolbarItemAction(this, title, page);
        init(new BarButton(action));
        setIconSource(icon);
        button.setToolTipText(tooltip);
        updateText();
        installArrow(createButton(hotkeys(), items));
    }

    private void init(ToolBarButton main) {
        setLayout(new ToolbarLayout(this));
        setOpaque(false);
        this.button = main;
        configureButton(main);
        add(main);
        rolloverListener = new RolloverMouseListener(this);
        addMouseListener(rolloverListener);
        addMouseMotionListener(rolloverListener);
    }

    // ------------------------------------------------------------------ hooks for subclasses

    /**
     * Gives a button of this item the toolbar look.
     */
    protected void configureButton(AbstractButton b) {
        b.setUI((ButtonUI) ToolBarButtonUI.createUI(b));
        b.setFocusPainted(false);
        b.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
    }

    /**
     * Called each time the item is shown, before its popup is used; the items given at
     * construction stay by default.
     */
    protected void initButtons() {
    }

    /**
     * The arrow button that opens the item's tools, or null when the item has none.
     */
    protected JButton createButton(HotkeyMgr hotkeys, ToolbarComponentFactory[] factories) {
        if (factories == null || factories.length == 0)
            return null;
        JButton arrow = new JButton(getMenuIcon());
        arrow.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                showTools(hotkeys);
            }
        });
        return arrow;
    }

    private static HotkeyMgr hotkeys() {
        return AppContext.hasInstance() ? AppContext.getInstance().getHotkeyMgr() : null;
    }

    private void installArrow(JButton arrow) {
        if (arrow == null)
            return;
        arrowButton = arrow;
        configureButton(arrow);
        add(arrow);
    }

    /**
     * Builds the popup of the item's tools and opens it under the item.
     */
    void showTools(HotkeyMgr hotkeys) {
        JPopupMenu menu = new JPopupMenu();
        for (int i = 0; items != null && i < items.length; i++) {
            JComponent c = items[i].createComponent(hotkeys, items.length > 1);
            if (c != null)
                menu.add(c);
        }
        popupMenu = menu;
        performClick();
    }

    protected JComponent getMenuContext() {
        return arrowButton;
    }

    public void addNotify() {
        super.addNotify();
        initButtons();
    }

    public void updateUI() {
        setUI(ToolBarPanelUI.createUI(this));
    }

    // ------------------------------------------------------------------ buttons and popup

    public ToolBarButton getButton() {
        return button;
    }

    public ToolBarButton getToolBarButton() {
        return button;
    }

    public JButton getMainButton() {
        return button;
    }

    public ToolBarButton getLeadingButton() {
        return button;
    }

    public BarButton getBarButton() {
        return button instanceof BarButton ? (BarButton) button : null;
    }

    public JButton getArrowButton() {
        return arrowButton;
    }

    public AbstractButton getTrailingButton() {
        return arrowButton;
    }

    /**
     * The component that opens the popup.
     */
    public Component getSourceComponent() {
        return arrowButton;
    }

    public JPopupMenu getPopupMenu() {
        return popupMenu;
    }

    public JPopupMenu getPopup() {
        return popupMenu;
    }

    /**
     * The popup menu holds the item's tools.
     */
    public JPopupMenu getButtonPanel() {
        return popupMenu;
    }

    public void setButtons(ToolbarComponentFactory[] factories) {
        this.items = factories;
        refreshLayout();
    }

    public void setItems(ToolbarComponentFactory[] factories) {
        setButtons(factories);
    }

    /**
     * Opens the popup menu under the item. An arrow that must not cancel the open popup around it
     * (a popup's button window) leaves the opening of its list to that popup.
     */
    public void performClick() {
        if (arrowButton != null && arrowButton.getClientProperty("doNotCancelPopup") != null)
            return;
        if (popupMenu != null && isShowing())
            popupMenu.show(this, 0, getHeight());
    }

    public static void closePopup(JPopupMenu menu) {
        if (menu != null)
            menu.setVisible(false);
    }

    /**
     * Gives a plain button the look of a toolbar button.
     */
    public static void styleButton(JButton b) {
        b.setUI((ButtonUI) ToolBarButtonUI.createUI(b));
        b.setFocusPainted(false);
        b.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
    }

    /**
     * The small down arrow that marks a popup.
     */
    public static synchronized Icon getMenuIcon() {
        if (menuIcon == null) {
            menuIcon = new Icon() {
                public void paintIcon(Component c, Graphics g, int x, int y) {
                    g.setColor(c != null && !c.isEnabled() ? Color.GRAY : Color.BLACK);
                    g.fillPolygon(new Polygon(new int[] { x, x + 7, x + 3 }, new int[] { y + 2, y + 2, y + 6 }, 3));
                }

                public int getIconWidth() {
                    return 7;
                }

                public int getIconHeight() {
                    return 8;
                }
            };
        }
        return menuIcon;
    }

    // ------------------------------------------------------------------ text, icon, state

    public String getDescription() {
        return tooltip != null ? tooltip : title;
    }

    public FeatureRule getRule() {
        return rule;
    }

    public Action getAction() {
        return action;
    }

    public PageTag getPage() {
        return page;
    }

    public ClickTraderWindow getWindow() {
        return window;
    }

    private void updateText() {
        // a hidden text stays hidden when the button is handed another action
        button.setHideActionText(!(showText && showTitle));
        button.setText(showText && showTitle ? title : null);
    }

    public void setLabel(String label) {
        this.title = label;
        updateText();
    }

    public void setShowText(boolean show) {
        this.showText = show;
        updateText();
    }

    public void setShowTitle(boolean show) {
        this.showTitle = show;
        updateText();
    }

    /**
     * Without a separator the two buttons highlight together, as one.
     */
    public void setShowSeparator(boolean show) {
        this.showSeparator = show;
        repaint();
    }

    public void setTextVerticalPosition(int position) {
        button.setVerticalTextPosition(position);
    }

    public void setTextHorizontalPosition(int position) {
        button.setHorizontalTextPosition(position);
    }

    public void setIconSource(TitleButtonIcon icon) {
        this.iconSource = icon;
        button.setIcon(icon == null ? null : icon.getIcon());
    }

    /**
     * The icon source is itself the icon the main button shows.
     */
    public void setAppearance(IconSource icon) {
        this.iconSource = icon;
        button.setIcon((Icon) (Object) icon);
    }

    public void setStateful(boolean stateful) {
        this.stateful = stateful;
    }

    /**
     * The enabled state that a stateful item's check reports.
     */
    public void setEnabledState(boolean enabled) {
        if (stateful)
            setEnabled(enabled);
    }

    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (button != null)
            button.setEnabled(enabled);
        if (arrowButton != null)
            arrowButton.setEnabled(enabled);
    }

    public void setDisplayed(boolean displayed) {
        setVisible(displayed);
    }

    public void setEffectEnabled(boolean enable) {
        this.effectEnabled = enable;
        refreshLayout();
    }

    public void refreshLayout() {
        revalidate();
        repaint();
    }

    // ------------------------------------------------------------------ colours

    public Color getLightColor() {
        return lightColor;
    }

    public void setLightColor(Color c) {
        this.lightColor = c;
    }

    public Color getDarkColor() {
        return darkColor;
    }

    public void setDarkColor(Color c) {
        this.darkColor = c;
    }

    public void setGradientBegin(Color c) {
        setLightColor(c);
    }

    public void setGradientEnd(Color c) {
        setDarkColor(c);
    }

    public void setSeparatorX(int x) {
        this.dividerX = x;
    }

    // ------------------------------------------------------------------ release

    /**
     * Drops the listeners this item installed and closes its popup.
     */
    public void unregister() {
        if (rolloverListener != null) {
            removeMouseListener(rolloverListener);
            removeMouseMotionListener(rolloverListener);
            rolloverListener = null;
        }
        closePopup(popupMenu);
    }

    public void dispose() {
        unregister();
        if (popupMenu != null)
            popupMenu.removeAll();
        popupMenu = null;
        removeAll();
    }

    public void destroy() {
        dispose();
    }

    /** Shows the button pressed while what it stands for (a mode of its group) is in use. */
    public void setActive(boolean active) {
        if (button != null)
            button.setSelected(active);
    }

    public boolean isActive() {
        return button != null && button.isSelected();
    }

    // ------------------------------------------------------------------ package access

    static Component getFirstTool(ToolBar tb) {
        return tb.button;
    }

    static JButton getSecondButton(ToolBar tb) {
        return tb.arrowButton;
    }

    static void setDividerX(ToolBar tb, int x) {
        tb.dividerX = x;
    }

    static JButton leftButtonOf(ToolBar tb) {
        return tb.button;
    }

    static JButton rightButtonOf(ToolBar tb) {
        return tb.arrowButton;
    }

    static boolean isRolloverTracked(ToolBar tb) {
        return tb.isEnabled();
    }

    static boolean isJointRollover(ToolBar tb) {
        return !tb.showSeparator;
    }

    /**
     * 0 when the item only opens its popup, 1 when it also has an action or page of its own.
     */
    static int displayModeOf(ToolBar tb) {
        return tb.action == null && tb.page == null ? 0 : 1;
    }

    static JPopupMenu popupMenuOf(ToolBar tb) {
        return tb.popupMenu;
    }

    static void setPopupMenu(ToolBar tb, JPopupMenu menu) {
        tb.popupMenu = menu;
    }

    static boolean hasMultipleItems(ToolBar tb) {
        return tb.items != null && tb.items.length > 1;
    }

    static String tooltipOf(ToolBar tb) {
        return tb.getDescription();
    }

    static String actionTooltipOf(ToolBar tb) {
        if (tb.tooltip != null)
            return tb.tooltip;
        if (tb.action != null && tb.action.getValue(Action.SHORT_DESCRIPTION) != null)
            return String.valueOf(tb.action.getValue(Action.SHORT_DESCRIPTION));
        return tb.title;
    }
}
