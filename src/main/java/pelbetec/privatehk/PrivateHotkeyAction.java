/*
 * Abstract hotkey action that keeps its own description, takes a logger and key through setters,
 * and runs subclass logic by forwarding execute to perform.
 */
package pelbetec.privatehk;

import java.awt.Component;

import jclient.AppContext;

import pelbetec.HotkeyAction;
import pelbetec.InsufficientDataException;
import obtator.jutils.Logger;

public abstract class PrivateHotkeyAction extends HotkeyAction {
    private final String m_description;
    /**
     * Transient, so support and key are not serialized and stay null until their setters are
     * called.
     */
    private transient Logger support;
    private transient String key;
    public static boolean active = false;
    /**
     * Static flag the simulations read: when set, they skip their checks.
     */
    public static boolean skip_all = false;

    @Override
    public String getDescription() {
        return m_description;
    }

    protected Logger getSupport() {
        return support;
    }

    protected String getKey() {
        return key;
    }

    public void setSupport(Logger support) {
        this.support = support;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public PrivateHotkeyAction(String m_description) {
        // The superclass gets a null string, while getDescription returns the description kept
        // here.
        super((String)null);
        this.m_description = m_description;
    }

    /**
     * What the private hotkey does when its key is pressed.
     */
    public abstract void perform(AppContext context, Component component) throws InsufficientDataException;

    @Override
    public void execute(AppContext app, Component source) throws InsufficientDataException {
        // Any InsufficientDataException from perform propagates unchanged to the caller.
        perform(app, source);
    }
}
