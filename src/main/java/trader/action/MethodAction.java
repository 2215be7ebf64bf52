package trader.action;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.lang.reflect.Method;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JMenuItem;

import pelbetec.HotkeyMgr;

import ji18n.Language;

import jtoolbar.ToolbarComponentFactory;

import jutils.StringUtils;
import jutils.ReflectUtils;

import trader.common.IconSource;
import trader.common.tag.DescriptionTag;

/**
 * action which invokes a named method on a target by reflection, passing the source
 * component when the method accepts one
 *
 * @see jhelp.HelpItem
 * @see AppAction#createHotkeyMenuItem(pelbetec.HotkeyMgr, Class, boolean)
 */
public class MethodAction extends AppAction implements jhelp.HelpItem, ToolbarComponentFactory {
    private final String methodName;
    private final Class targetClass;
    private Object target;
    private jhelp.ActionObserver listener;

    public Class getComponentClass() {
        return targetClass;
    }

    public String getMethodName() {
        return methodName;
    }

    /**
     * @param target delegate for action
     * @param label  name
     * @param method name of method to call on the target
     */
    public MethodAction(Object target, String label, String method) {
        this(target, label, null, method, null, null, true);
    }

    public MethodAction(Object target, DescriptionTag label, String method) {
        this(target, label.getKey(), null, method, null, null, true);
    }

    /**
     * @param owner  target for dispatch
     * @param label  name
     * @param appearance image
     * @param method to be called
     */
    public MethodAction(Object owner, String label, IconSource appearance, String method) {
        this(owner, label, appearance, method, null, null, true);
    }

    public MethodAction(Object owner, String label, IconSource appearance, String method, String shortDescription) {
        this(owner, label, appearance, method, shortDescription, null, true);
    }

    /**
     * @param owner  target for dispatch
     * @param label  name
     * @param appearance image
     * @param method to be called
     * @param clazz  class in which hotkey would be stored
     */
    public MethodAction(Object owner, String label, IconSource appearance, String method, Class clazz) {
        this(owner, label, appearance, method, null, clazz, true);
    }

    /**
     * @param owner            target for dispatch
     * @param label            name
     * @param appearance       image
     * @param method           to be called
     * @param shortDescription description or null
     * @param clazz            class in which hotkey would be stored
     * @param hook             true if the method is checked on the target
     */
    public MethodAction(Object owner, String label, IconSource appearance, String method, String shortDescription, Class clazz, boolean hook) {
        // An empty or null label gives a null NAME; otherwise the translated label is used.
        super(jutils.StringUtils.isNotEmpty(label) ? Language.translate(label) : null, appearance != null ? appearance.getIcon() : null);

        if (appearance != null)
            setAppearance(appearance);
        this.target = owner;
        this.methodName = method;
        this.targetClass = clazz;
        setShortDescription(shortDescription);
        // When hook is set, the method name is checked against the target here, at construction.
        if (hook)
            ReflectUtils.checkMethod(target, method);
        // Registered under the untranslated label, by every constructor, null labels included.
        jhelp.HelpRegistry.getInstance().register(this, label);
    }

    /**
     * forward to method, parameterise event where necessary
     */
    public final void actionPerformed(ActionEvent e) {
        // A method taking a Component is preferred and receives the event source. Otherwise a
        // public no-argument method is looked up. Any failure, including a source that is not a
        // Component, is logged and swallowed.
        try {
            if (target == null) {
                StringUtils.log("Error: provide method or subclass must implement");
            } else if (methodName != null) {
                Method method = ReflectUtils.findMethod(target, methodName, new Class[]{Component.class});
                if (method != null) {
                    method.invoke(target, (Component) e.getSource());
                } else {
                    method = target.getClass().getMethod(methodName);
                    method.invoke(target);
                }
            } else
                StringUtils.log("Error: provide method or subclass must implement");
        } catch (Exception e2) {
            StringUtils.error("Error performing action", e2);
        }
        // The listener is notified even when the call failed or no target was set.
        if (listener != null)
            listener.onAction(new ActionHolder(this));
    }

    @Override
    public JMenuItem createMenuItem() {
        // With a hotkey class this item lacks hotkey support; createComponent with a HotkeyMgr
        // builds the hotkey-aware item.
        if (targetClass != null)
            StringUtils.warn("Error: pass hotkeyMgr");
        return super.createMenuItem();
    }

    /**
     * Defaults to no icon.
     */
    public JComponent createComponent(HotkeyMgr hotkeyMgr) {
        return this.createComponent(hotkeyMgr, false);
    }

    /**
     * hotkey-aware menu item when a hotkey class is known, a plain menu item otherwise
     */
    public JComponent createComponent(HotkeyMgr hotkeyMgr, boolean includeIcon) {
        JMenuItem menuItem;
        if (targetClass != null) {
            menuItem = createHotkeyMenuItem(hotkeyMgr, targetClass, includeIcon);
        } else {
            menuItem = this.createMenuItemWithIcon(includeIcon);
        }
        if (includeIcon && this.getIcon() != null)
            menuItem.setIcon(this.getIcon());
        return menuItem;
    }

    public void setListener(jhelp.ActionObserver listener) {
        this.listener = listener;
    }

    /**
     * drops the reference to the target
     */
    public void clearTarget() {
        // Afterwards actionPerformed only logs an error, and still notifies the listener.
        this.target = null;
    }

    /**
     * Empty or null clears SHORT_DESCRIPTION to null; otherwise the translated text is stored.
     */
    public void setShortDescription(String shortDescription) {
        String result = null;
        if (jutils.StringUtils.isNotEmpty(shortDescription)) {
            result = Language.translate(shortDescription);
        }
        putValue(Action.SHORT_DESCRIPTION, result);
    }

    /** The action's own button, made on first use and the same one after (a panel rebuilt adds it again). */
    public javax.swing.JButton getButton() {
        if (button == null) {
            button = createButton();
        }
        return button;
    }

    private javax.swing.JButton button;
}
