/*
 * Wraps a MethodAction behind a feature rule. When the client's feature registry marks the rule
 * unlimited, the wrapped action runs; otherwise the feature selection prompt is shown for the
 * rule's key, with a ConfirmListener holding this wrapper and the event. Enabled state,
 * checkability and property values are delegated to the wrapped action, while availability for a
 * selection follows the feature status.
 */
package com.ib.chart.charting.gui;

import java.awt.event.ActionEvent;

import feature.selector.FeatureRule;
import feature.selector.menu.FeatureSelectionHelper;
import pelbetec.selection.ActionStateProvider;
import pelbetec.selection.SelectionSnapshot;
import trader.action.AppAction;
import trader.action.MethodAction;

/**
 * Wraps an action and runs it when its feature is unlimited; otherwise the
 * feature selection prompt is shown.
 */
class ChartActionWrapper extends AppAction 
implements ActionStateProvider
{

	private final MethodAction action;
	private final FeatureRule feature;

	private ChartActionWrapper(FeatureRule feature, MethodAction action) {
		this.feature = feature;
		this.action = action;
	}

	@Override
	public void actionPerformed(final ActionEvent event) {
        // The status is read on every invocation, so a change in the registry takes effect on the
        // next click without rebuilding the wrapper.
        boolean unlimited = ChartToolBar.getClient().getFeatures().getRegistry().getStatus(feature).isUnlimited();
		if (unlimited) {
            action.actionPerformed(event);
			// In mode 0 a run of the wrapped action ends here; outside mode 0 the prompt is shown
			// even after the action ran.
			if (MarkerContextMenu.mode == 0) {
				return;
			}
		}
        FeatureSelectionHelper.show(new ConfirmListener(this, event), feature.getKey());
	}

	@Override
	public boolean isEnabledFor(SelectionSnapshot selection) {
		// The selection is ignored; enabling depends only on the wrapped action.
		return action.isEnabled();
	}

	@Override
	public boolean isAvailableFor(SelectionSnapshot selection) {
		return ChartToolBar.getClient().getFeatures().getRegistry().getStatus(feature).isUnlimited();
	}

	@Override
	public boolean isCheckable() {
		return action.isCheckable();
	}

	@Override
	public Object getValue(String key) {
		return action.getValue(key);
	}

	@Override
	public boolean isEnabled() {
		return action.isEnabled();
	}

	/**
	 * The factory argument is accepted but not kept; this constructor only forwards to the private
	 * one.
	 */
	ChartActionWrapper(FeatureRule feature, MethodAction action, ChartActionFactory factory) {
		this(feature, action);
	}

	static FeatureRule getFeature(ChartActionWrapper wrapper) {
		return wrapper.feature;
	}

	static MethodAction getAction(ChartActionWrapper wrapper) {
		return wrapper.action;
	}

}
