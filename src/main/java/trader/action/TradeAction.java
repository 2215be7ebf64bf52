package trader.action;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JMenuItem;

import jclient.AppContext;

import jtoolbar.ToolbarComponentFactory;

import obtator.jutils.AppLog;

import pelbetec.HotkeyAction;
import pelbetec.HotkeyMgr;
import pelbetec.InsufficientDataException;

import trader.common.tag.DescriptionTag;

/**
 * An action that runs a hotkey action on the component it is fired from. It is named by a tag,
 * a text, or by the hotkey action's own tag.
 */
public class TradeAction extends BaseAction implements ToolbarComponentFactory {
    private final HotkeyMgr hotkeys;
    private final HotkeyAction hotkeyAction;
    private final boolean simple;

    public TradeAction(String name) {
        super(name);
        this.hotkeys = null;
        this.hotkeyAction = null;
        this.simple = false;
    }

    public TradeAction(HotkeyMgr hotkeys, HotkeyAction action, DescriptionTag tag) {
        this(hotkeys, action, tag, false);
    }

    /** A simple trade action shows in menus as a plain item, without its hotkey. */
    public TradeAction(HotkeyMgr hotkeys, HotkeyAction action, DescriptionTag tag, boolean simple) {
        super(tag != null ? tag : action.getTag());
        this.hotkeys = hotkeys;
        this.hotkeyAction = action;
        this.simple = simple;
    }

    public TradeAction(HotkeyMgr hotkeys, HotkeyAction action, DescriptionTag tag, Icon icon) {
        this(hotkeys, action, tag, false);
        setIcon(icon);
    }

    public TradeAction(HotkeyMgr hotkeys, HotkeyAction action, String label) {
        super(label);
        this.hotkeys = hotkeys;
        this.hotkeyAction = action;
        this.simple = false;
    }

    public TradeAction(HotkeyMgr hotkeys, HotkeyAction action, Icon icon) {
        super(action.getTag());
        setIcon(icon);
        this.hotkeys = hotkeys;
        this.hotkeyAction = action;
        this.simple = false;
    }

    public HotkeyAction getHotkeyAction() {
        return hotkeyAction;
    }

    /** An action whose hotkey action cannot run (it says so in its isEnabled) shows disabled, whatever else enables it. */
    public boolean isEnabled() {
        return super.isEnabled() && (hotkeyAction == null || hotkeyAction.isEnabled());
    }

    public Class getActionClass() {
        return hotkeyAction == null ? null : hotkeyAction.getClass();
    }

    public void perform(ActionEvent event) {
        if (hotkeyAction == null)
            return;
        try {
            // through the action's feature gate: an action whose feature is off is refused with its message
            hotkeyAction.execute(event);
        } catch (InsufficientDataException e) {
            AppLog.log("trade action " + getName() + " lacks data: " + e.getMessage());
        }
    }

    /** The menu item; with hotkeys it also shows the key of the hotkey action. */
    public JMenuItem createMenuItem() {
        if (!simple && hotkeys != null && hotkeyAction != null)
            return createHotkeyMenuItem(hotkeys, hotkeyAction.getClass(), false);
        return super.createMenuItem();
    }

    public JComponent createComponent() {
        return createButton();
    }

    public JComponent createComponent(HotkeyMgr mgr, boolean multipleItems) {
        return createButton();
    }

    /** The tooltip is the action's description, or its name when it has none. */
    public String getTooltip() {
        Object description = getValue(SHORT_DESCRIPTION);
        return description != null ? description.toString() : getName();
    }

    public Class getComponentClass() {
        return JButton.class;
    }

    private jclient.Contract2 contract;

    /** A trade action tied to the contract of an order entry when it is built (a chart's toolbar buttons). */
    public TradeAction(jclient.Contract2 contract, HotkeyAction action, DescriptionTag tag) {
        this((HotkeyMgr) null, action, tag);
        this.contract = contract;
    }
}
