/*
 * Shows the buttons registered through styleItem in a separate window placed just above a
 * JPopupMenu, and keeps the menu and that window the same width. The menu listener installed by
 * the constructor and the other helper listeners reach private state through the static accessors
 * at the end, for example to create or dispose the window and set the closing flag. collectItems
 * decides each button's visibility and enabled state from its action against the invoker's current
 * selection, and rewraps trade actions so their hotkeys are forwarded to the menu. Translucency
 * support is detected by reflection in the static initializer; without it the window gets a solid
 * border in the menu background and narrower gaps.
 */
package jclient.popup;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.AWTEventListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JWindow;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;
import javax.swing.event.PopupMenuListener;

import jclient.AppContext;

import pelbetec.HotkeyAction;
import pelbetec.selection.ActionStateProvider;
import pelbetec.selection.Context;
import pelbetec.selection.Selection;
import pelbetec.selection.SelectionProvider;
import pelbetec.selection.SelectionProvider2;
import pelbetec.selection.SelectionSnapshot;

import jtoolbar.ToolBar;

import veldaren.PopupOwner;

import jutils.Colors;
import jutils.Log;

import trader.action.TradeAction;

import obtator.trader.common.traverse.Traverser;

/**
 * Shows the buttons of a popup menu in a separate window above the menu
 * and forwards the hotkeys of the menu actions to the menu.
 */
public class PopupMenuWindow implements SelectionProvider2 {

    /**
     * Extra vertical distance between window and menu, used only when translucency is available.
     */
    private static final int MENU_OFFSET = 5;
    /**
     * GAP separates buttons with translucency, ITEM_SPACING without it; getGap chooses between
     * them.
     */
    private static final int GAP = 10;
    private static final int ITEM_SPACING = 1;
    /**
     * Width of the solid border drawn around the window when translucency is missing; updateSize
     * counts it twice.
     */
    private static final int BORDER_WIDTH = 3;
    /**
     * Horizontal shift applied to the menu by positionWindow.
     */
    private static final int GAP_STEP = 10;
    private static final String TRANSLUCENT_ERROR_PREFIX = "Can't paint Translucent Window: ";
    /**
     * Null whenever translucency is unsupported or any lookup failed; hasTranslucency depends only
     * on this.
     */
    private static Method setOpaqueMethod;

    private JWindow popupWindow;
    private final JPopupMenu menu;
    private boolean closing;
    private final MouseAdapter mouseListener = new MenuMouseHandler(this);
    private final AWTEventListener awtListener = new PopupAwtListener(this);
    private final PopupMenuListener menuListener = new PopupMenuListenerImpl(this);
    /**
     * Components in the order styleItem added them; the buttons appear in the window in this
     * order.
     */
    private final List components = new ArrayList();
    // setWindowOpaque of com.sun.awt.AWTUtilities is looked up by reflection and kept only where translucency is supported
    static {
        // Each helper logs a warning and returns null on failure, so any missing class, field or
        // method leaves setOpaqueMethod null instead of throwing.
        Class utilClass = findClass("com.sun.awt.AWTUtilities");
        if (utilClass != null) {
            boolean supported = false;
            Class translucencyClass = findClass("com.sun.awt.AWTUtilities$Translucency");
            if (translucencyClass != null) {
                Field field = findField(translucencyClass, "TRANSLUCENT");
                if (field != null) {
                    Object value = readField(field);
                    if (value != null) {
                        Method method = findMethod(utilClass, "isTranslucencySupported", new Class[] {translucencyClass});
                        if (method != null) {
                            Object result = invokeStatic(method, new Object[] {value});
                            // A null or non-Boolean result counts as unsupported.
                            if (result != null && (result instanceof Boolean)) {
                                supported = (Boolean) result;
                            }
                        }
                    }
                }
            }
            if (supported) {
                setOpaqueMethod = findMethod(utilClass, "setWindowOpaque", new Class[] {Window.class, Boolean.TYPE});
            } else {
                setOpaqueMethod = null;
            }
        } else {
            setOpaqueMethod = null;
        }
    }
    /**
     * Set by showMenu; null until a submenu has been shown.
     */
    private PopupOwner owner;

    /**
     * @return popup menu
     */
    public JPopupMenu getMenu() {
        return menu;
    }

    private static int getGap() {
        return hasTranslucency() ? GAP : ITEM_SPACING;
    }

    private static boolean hasTranslucency() {
        return setOpaqueMethod != null;
    }

    /**
     * @param menu popup menu whose buttons are shown in a separate window
     */
    public PopupMenuWindow(JPopupMenu menu) {
        this.menu = menu;
        // The listener is what later drives window creation and disposal; uninstall removes it.
        menu.addPopupMenuListener(menuListener);
    }

    private void createWindow() {
        // false hides buttons whose action does not report itself as checked for the current
        // selection.
        List list = collectItems(false);
        // The window is created only if at least one visible button is enabled; otherwise
        // popupWindow stays null and refreshSize and refreshWindow do nothing.
        if (anyEnabled(list)) {
            Window window = SwingUtilities.windowForComponent(menu.getInvoker());
            popupWindow = new PopupWindow(this, window);
            // One row with as many equal-width cells as buttons, separated horizontally by getGap.
            popupWindow.setLayout(new GridLayout(1, 0, getGap(), 0));
            for (JComponent component : (List<JComponent>) list) {
                popupWindow.add(component);
            }
            popupWindow.pack();
            setOpaqueWindow(popupWindow);
            popupWindow.setFont(menu.getFont());
            // Without translucency, a solid border of BORDER_WIDTH pixels in the menu background
            // frames the buttons.
            if (!hasTranslucency()) {
                Color background = menu.getBackground();
                popupWindow.getRootPane().setBorder(BorderFactory.createLineBorder(background, BORDER_WIDTH));
                popupWindow.setBackground(background);
            }
            // positionWindow returns early when the menu is not showing, yet the window is still
            // made visible below.
            positionWindow();
            popupWindow.setVisible(true);
        }
    }

    /**
     * An empty list yields false.
     */
    private static boolean anyEnabled(List list) {
        boolean anyEnabled = false;
        for (JComponent component : (List<JComponent>) list) {
            anyEnabled |= component.isEnabled();
        }
        return anyEnabled;
    }

    private static Action getAction(JComponent component) {
        JButton button = getButton(component);
        return button == null ? null : button.getAction();
    }

    /**
     * A ToolBar contributes its main button's action; any other component has no action and so
     * stays visible and enabled in collectItems.
     */
    private static JButton getButton(JComponent component) {
        return component instanceof JButton
            ? (JButton) component
            : (component instanceof ToolBar ? ((ToolBar) component).getMainButton() : null);
    }

    /**
     * @param force keep buttons visible even when their action doesn't report them as shown
     * @return List of visible swing components
     */
    private List collectItems(boolean force) {
        boolean anyChanged = false;
        List list = new ArrayList();
        // All actions are judged against one snapshot of the invoker's selections in the trading
        // page context.
        Selection[] selections = HotkeyAction.getSelections(menu.getInvoker());
        SelectionSnapshot snapshot = new SelectionSnapshot(selections, Context.TRADING_PAGE, selections);
        for (Iterator i = components.iterator(); i.hasNext();) {
            JComponent component = (JComponent) i.next();
            boolean visible = true;
            boolean enabled = true;
            Action action = getAction(component);
            if (action instanceof TradeAction) {
                TradeAction tradeAction = (TradeAction) action;
                HotkeyAction hotkey = tradeAction.getHotkeyAction();
                // Wraps each trade hotkey only once; on later calls the wrapper is unwrapped so
                // the original action's state is queried.
                if (!(hotkey instanceof TopMenuButtonsPanel$ForwardedHotKey)) {
                    TopMenuButtonsPanel$ForwardedHotKey forwarded = new TopMenuButtonsPanel$ForwardedHotKey(hotkey, menu);
                    getButton(component).setAction(new TradeAction(null, forwarded, tradeAction.getIcon()));
                } else {
                    hotkey = TopMenuButtonsPanel$ForwardedHotKey.originalActionOf((TopMenuButtonsPanel$ForwardedHotKey) hotkey);
                }
                if (hotkey instanceof ActionStateProvider) {
                    ActionStateProvider provider = (ActionStateProvider) hotkey;
                    // force keeps unchecked actions visible, but they are still enabled only if
                    // isEnabledFor agrees.
                    if (provider.isCheckedFor(snapshot) || force) {
                        enabled = provider.isEnabledFor(snapshot);
                    } else {
                        visible = enabled = false;
                    }
                }
                component.setVisible(visible);
                component.setEnabled(enabled);
            } else if (action instanceof ActionStateProvider) {
                ActionStateProvider provider = (ActionStateProvider) action;
                if (provider.isCheckedFor(snapshot) || force) {
                    enabled = provider.isEnabledFor(snapshot);
                } else {
                    visible = enabled = false;
                }
                component.setVisible(visible);
                component.setEnabled(enabled);
            } else {
                component.setVisible(visible);
                component.setEnabled(enabled);
            }
            if (visible) {
                list.add(component);
            }
            // Set when at least one component was hidden, which makes the menu register again with
            // the dispatcher below.
            anyChanged |= !visible;
        }
        if (anyChanged) {
            AppContext.current().getMenus().getDispatcher().register(menu);
        }
        return list;
    }

    private void resetSize() {
        menu.setPreferredSize(null);
        // The preferred size is cleared at once, and the remaining work runs on a later
        // event-dispatch turn unless the menu is closing.
        if (!closing) SwingUtilities.invokeLater(new ResetSizeTask(this));
    }

    private void disposeWindow() {
        // While closing, the window is kept.
        if (closing) {
            return;
        }
        if (popupWindow == null) {
            return;
        }
        popupWindow.setVisible(false);
        popupWindow.dispose();
        // Clearing the reference makes refreshSize and refreshWindow no-ops until createWindow
        // runs again.
        popupWindow = null;
    }

    private void positionWindow() {
        if (!menu.isShowing()) {
            return;
        }
        if (!menu.isVisible()) {
            return;
        }
        Point locationOnScreen = menu.getLocationOnScreen();
        // Moves the menu GAP_STEP pixels right of its current screen position before the window is
        // aligned to it.
        menu.setLocation(locationOnScreen.x + GAP_STEP, locationOnScreen.y);
        updateLocation();
        updateSize();
    }

    private void updateLocation() {
        int height = popupWindow.getPreferredSize().height;
        Point locationOnScreen = menu.getLocationOnScreen();
        // The window's bottom edge meets the menu's top, raised MENU_OFFSET more with
        // translucency: menu at y=300, window 40 high, translucent gives y=255.
        popupWindow.setLocation(locationOnScreen.x, locationOnScreen.y - height - (hasTranslucency() ? MENU_OFFSET : 0));
    }

    private void updateSize() {
        Rectangle bounds = menu.getBounds();
        Dimension preferredSize = popupWindow.getPreferredSize();
        int w = bounds.width;
        int width = preferredSize.width;
        // The shared width is the larger of the menu width and the window's preferred width.
        w = w < width ? width : w;
        int componentCount = popupWindow.getContentPane().getComponentCount();
        if (componentCount > 1) {
            // The spacing counts the gaps plus, without translucency, both borders; with 3
            // translucent buttons spacing=20, and w=205 becomes 20 + (205-20+2)/3*3 = 206, so the
            // grid cells come out equal.
            int spacing = getGap() * (componentCount - 1) + (2 * (hasTranslucency() ? 0 : BORDER_WIDTH));
            // round the space for the buttons up to a multiple of their count
            w = spacing + ((w - spacing + componentCount - 1) / componentCount * componentCount);
        }
        // The menu keeps its height and the window its preferred height; only the width is shared.
        menu.setPopupSize(w, bounds.height);
        popupWindow.setSize(w, preferredSize.height);
    }

    /**
     * Styles a component and adds it to the buttons of the popup window.
     * @param component to be added to the popup window
     * @param fg foreground
     * @param bg background
     */
    public void styleItem(JComponent component, Color fg, Color bg) {
        // The UI is replaced only for buttons and toolbars; other components keep theirs.
        if (component instanceof JButton) {
            ((JButton) component).setUI(new TopMenuButtonsPanel$TopMenuButtonUI());
        } else if (component instanceof ToolBar) {
            ((ToolBar) component).setUI(new ToolbarItemUI());
        }
        // The traversal installed here is undone by uninstall, which walks each component with
        // TraverseDetach.
        Traverser.traverse(new MouseListenerAdder(this), component).attach();
        component.setForeground(fg);
        component.setBackground(bg);
        component.setFocusable(false);
        // Clearing the preferred size lets it be recomputed from the new UI and font.
        component.setPreferredSize(null);
        components.add(component);
    }

    /**
     * Detaches the added components and the menu listener and hides the popup window.
     */
    public void uninstall() {
        // Components remain in the list after detaching.
        for (Iterator i = components.iterator(); i.hasNext();) {
            JComponent component = (JComponent) i.next();
            Traverser.traverse(new TraverseDetach(this), component).detach();
        }
        menu.removePopupMenuListener(menuListener);
        // The window is hidden, not disposed.
        if (popupWindow != null) {
            popupWindow.setVisible(false);
        }
    }

    /**
     * @param font font whose bold variant is applied to all buttons
     */
    public void setItemFont(Font font) {
        // Keeps the given size and changes only the style to bold.
        Font boldFont = font.deriveFont(Font.BOLD, font.getSize());
        List list = components;
        if (list == null) {
            return;
        }
        for (JComponent component : (List<JComponent>) list) {
            component.setFont(boldFont);
        }
    }

    public SelectionProvider getSelectionProvider() {
        Component invoker = menu.getInvoker();
        // Uses the nearest SelectionProvider2 container of the invoker and returns null when there
        // is none.
        SelectionProvider2 provider = (SelectionProvider2) HotkeyAction.findContainer(SelectionProvider2.class, invoker);
        return provider == null ? null : provider.getSelectionProvider();
    }

    /**
     * update size of the popup window and the menu
     */
    public void refreshSize() {
        if (popupWindow == null) return;
        updateSize();
    }

    /**
     * update state, visibility, location and size of buttons
     */
    public void refreshWindow() {
        if (popupWindow == null) return;
        // While the menu is shown, force keeps every button visible; the content is rebuilt only
        // if one is enabled, otherwise the previous buttons stay.
        if (menu.isShowing() && menu.isVisible()) {
            List list = collectItems(true);
            if (anyEnabled(list)) {
                popupWindow.getContentPane().removeAll();
                for (JComponent component : (List<JComponent>) list) {
                    popupWindow.add(component);
                }
                popupWindow.pack();
            }
            updateLocation();
            updateSize();
            popupWindow.validate();
            return;
        }
        // Once the menu is gone, the window is only hidden.
        if (!popupWindow.isVisible()) {
            return;
        }
        popupWindow.setVisible(false);
    }

    private static void setOpaqueWindow(Window window) {
        if (hasTranslucency()) {
            try {
                // Passing false makes the window non-opaque, so its background can show through.
                setOpaqueMethod.invoke(null, new Object[] {window, false});
            } catch (Exception ex) {
                Log.error(TRANSLUCENT_ERROR_PREFIX, ex);
            }
        }
    }

    /**
     * Access and invocation failures are logged and turn into a null result, which the static
     * initializer treats as unsupported; other runtime exceptions are not caught.
     */
    private static Object invokeStatic(Method method, Object[] args) {
        Object result = null;
        try {
            result = method.invoke(null, args);
        } catch (IllegalAccessException ex) {
            Log.warn(TRANSLUCENT_ERROR_PREFIX + "Security permission.");
        } catch (InvocationTargetException ex) {
            Log.warn(TRANSLUCENT_ERROR_PREFIX + "the method " + method.toGenericString() + " call error for java " +
                     System.getProperty("java.version"));
        }
        return result;
    }

    /**
     * getMethod finds only public methods, inherited ones included.
     */
    private static Method findMethod(Class type, String name, Class[] paramTypes) {
        Method method = null;
        try {
            method = type.getMethod(name, paramTypes);
        } catch (SecurityException ex) {
            Log.warn(TRANSLUCENT_ERROR_PREFIX + "Security permission.");
        } catch (NoSuchMethodException ex) {
            Log.warn(TRANSLUCENT_ERROR_PREFIX + "the method " + name + " isn't available in class " + type.getName() +
                    " for java " + System.getProperty("java.version"));
        }
        return method;
    }

    private static Object readField(Field field) {
        Object result = null;
        try {
            result = field.get(null);
        } catch (IllegalAccessException ex) {
            Log.warn(TRANSLUCENT_ERROR_PREFIX + "the value of field " + field.toGenericString() +
                    " isn't available for java " + System.getProperty("java.version"));
        }
        return result;
    }

    private static Field findField(Class type, String name) {
        Field field = null;
        try {
            field = type.getField(name);
        } catch (NoSuchFieldException ex) {
            Log.warn(TRANSLUCENT_ERROR_PREFIX + "the field " + name + " isn't available in class " + type.getName() +
                    " for java " + System.getProperty("java.version"));
        }
        return field;
    }

    private static Class findClass(String name) {
        Class type = null;
        try {
            type = Class.forName(name);
        } catch (ClassNotFoundException ex) {
            Log.warn(TRANSLUCENT_ERROR_PREFIX + " class " + name + " isn't available for java " +
                    System.getProperty("java.version"));
        }
        return type;
    }

    /**
     * Apply styles to three menu items
     */
    public void applyStyles(JComponent cancel, JComponent cancelPrice, JComponent setPrice) {
        // Each item gets a fixed foreground and background pair, and the call order puts the
        // buttons in the order cancel, cancelPrice, setPrice.
        styleItem(cancel, Colors.WHITE_FG, Colors.LINK_BLUE);
        styleItem(cancelPrice, Colors.WHITE_BG, Colors.ERROR_RED);
        styleItem(setPrice, Colors.BLACK_FG, Colors.LIGHT_YELLOW_ALT);
    }

    /**
     * Selects the given popup menu as a submenu of the owner.
     * @param owner - owner of the popup menu
     * @param popup - menu to be shown
     */
    public void showMenu(PopupOwner owner, JPopupMenu popup) {
        this.owner = owner;
        // Items are rewrapped before selection so the submenu already forwards hotkeys when it
        // appears.
        forwardHotkeys(popup);
        // Selecting the path menu, owner, popup opens the popup as a submenu of the owner inside
        // this menu.
        MenuElement[] path = new MenuElement[] {menu, owner, popup};
        MenuSelectionManager.defaultManager().setSelectedPath(path);
    }

    /**
     * Opens the owner's popup as a submenu of this menu whenever the component is pressed.
     * @param owner - owner of the popup menu
     * @param invoker - component that opens it
     */
    public void attachPopup(final PopupOwner owner, JComponent invoker) {
        // Each call adds another listener, and every press asks the owner for its popup again.
        invoker.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                showMenu(owner, owner.getPopupMenu());
            }
        });
    }

    /**
     * Only direct JMenuItem children with a TradeAction are rewrapped; items already forwarded are
     * skipped, so repeated calls change nothing more.
     */
    private void forwardHotkeys(JPopupMenu popup) {
        for (Component element : popup.getComponents()) {
            if (!(element instanceof JMenuItem)) continue;
            JMenuItem item = (JMenuItem) element;
            Action action = item.getAction();
            if (!(action instanceof TradeAction)) continue;
            TradeAction ta = (TradeAction) action;
            HotkeyAction hotkey = ta.getHotkeyAction();
            if (!(hotkey instanceof TopMenuButtonsPanel$ForwardedHotKey)) {
                TopMenuButtonsPanel$ForwardedHotKey forwarded = new TopMenuButtonsPanel$ForwardedHotKey(hotkey, menu);
                TradeAction forwardedAction = new TradeAction(null, forwarded, ta.getIcon());
                item.setAction(forwardedAction);
            }
        }
    }

    /**
     * If the background's red or blue channel exceeds 128, light gray with the given alpha is
     * returned, otherwise the given color: background (200,50,50) gives gray 192 with that alpha.
     */
    static Color adjustColor(JComponent component, Color transparent) {
        Color background = component.getBackground();
        return background.getBlue() > 128 || background.getRed() > 128
            ? new Color(192, 192, 192, transparent.getAlpha())
            : transparent;
    }

    // accessors used by the window's listeners and tasks
    static void setClosing(PopupMenuWindow window, boolean closing) {
        window.closing = closing;
    }

    static boolean isClosing(PopupMenuWindow window) {
        return window.closing;
    }

    static List getComponents(PopupMenuWindow window) {
        return window.components;
    }

    static void createWindowOf(PopupMenuWindow window) {
        window.createWindow();
    }

    static void disposeWindowOf(PopupMenuWindow window) {
        window.disposeWindow();
    }

    static void resetSizeOf(PopupMenuWindow window) {
        window.resetSize();
    }

    static JPopupMenu getMenuOf(PopupMenuWindow window) {
        return window.menu;
    }

    static PopupOwner getOwner(PopupMenuWindow window) {
        return window.owner;
    }

    static AWTEventListener getAwtListener(PopupMenuWindow window) {
        return window.awtListener;
    }

    static MouseAdapter getMouseListener(PopupMenuWindow window) {
        return window.mouseListener;
    }
}
