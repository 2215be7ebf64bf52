package chart.settings;

import ji18n.Language;

import jtoolbar.ToolBar;

import jutils.ReflectUtils;

import trader.action.MethodAction;

import trader.common.IconSource;

/**
 * An action of the chart window's toolbar and menus: its id (also its type in stored toolbar
 * layouts), label key, icon, the name of the handler method it calls on the chart, and its
 * tooltip key.
 */
public class ChartAction {
	private final int id;
	private final String name;
	private final IconSource icon;
	private final String method;
	private final String tooltip;
	private final boolean mandatory;
	private boolean enabled = true;

	public ChartAction(int id, String name, String method) {
		this(id, name, null, method, name);
	}

	public ChartAction(int id, String name, IconSource icon, String method, String tooltip) {
		this(id, name, icon, method, tooltip, false);
	}

	public ChartAction(int id, String name, IconSource icon, String method, String tooltip, boolean mandatory) {
		this.id = id;
		this.name = name;
		this.icon = icon;
		this.method = method;
		this.tooltip = tooltip;
		this.mandatory = mandatory;
	}

	public int getId() {
		return id;
	}

	/** The number stored for the action in a toolbar layout: its id. */
	public int getType() {
		return id;
	}

	public String getName() {
		return name;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	/** A mandatory action can't be taken off the toolbar. */
	public boolean isMandatory() {
		return mandatory;
	}

	/** The separator entry has id -1. */
	public boolean isSeparator() {
		return id == -1;
	}

	public boolean isToolbarAllowed() {
		return true;
	}

	public boolean isAlwaysShown() {
		return mandatory;
	}

	/** The action that calls this action's handler method on the target (the chart). */
	public MethodAction findMethod(Object target) {
		return new MethodAction(target, name, icon, method, tooltip);
	}

	public boolean matchesMethod(MethodAction action) {
		return action != null && method != null && method.equals(action.getMethodName());
	}

	/** A fixed entry keeps its place when the toolbar is rearranged. */
	public boolean isFixedPosition() {
		return false;
	}

	/** The toolbar component that calls the action's handler method on the context. */
	public ToolBar createComponent(ManagerContext context, HotkeyMgr hkMgr) {
		return new ToolBar(findMethod(context));
	}

	/**
	 * The chart window toolbar's button, labelled as the action: pressed, it calls the action's
	 * handler method on the window's active chart, as the window's actions do, or on the window
	 * where the handler is the window's (Open chart template).
	 */
	public ToolBar createButton(com.ib.chart.gui.ChartToolBar bar, final com.ib.chart.ChartActionManager manager) {
		final MethodAction shown = findMethod(null);
		final javax.swing.Action press = new javax.swing.AbstractAction() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				Object chart = manager.getHost().getChartModel();
				boolean onChart = chart != null && method != null && (ReflectUtils.findMethod(chart, method, new Class[0]) != null
						|| ReflectUtils.findMethod(chart, method, new Class[] {java.awt.Component.class}) != null);
				findMethod(onChart ? chart : manager.getHost()).actionPerformed(e);
			}
		};
		for (Object key : shown.getKeys())
			press.putValue((String) key, shown.getValue((String) key));
		return new ToolBar(press);
	}

	/** The label shown for the action: its name's translation. */
	public String getLabel() {
		return toString();
	}

	@Override
	public String toString() {
		return Language.translate(name);
	}

	/**
	 * A toolbar layout entry counts as this action when it holds it, so a list of entries finds
	 * (indexOf, remove) the entry of an action.
	 */
	@Override
	public boolean equals(Object o) {
		return o == this || o instanceof QuotePanel && ((QuotePanel) o).getAction() == this;
	}

	/**
	 * Read back from saved settings: the program's action of the same id, the one the toolbar
	 * finds its button and its layout entry by.
	 */
	protected Object readResolve() {
		for (int i = 0; i < com.ib.chart.ChartActions.ALL_ACTIONS.length; i++) {
			if (com.ib.chart.ChartActions.ALL_ACTIONS[i].getId() == id) {
				return com.ib.chart.ChartActions.ALL_ACTIONS[i];
			}
		}
		return this;
	}
}
