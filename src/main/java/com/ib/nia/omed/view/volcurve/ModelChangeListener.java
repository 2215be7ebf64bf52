/*
 * Forwards every plot-setting change of one chart pane to the shared ModelStore. Each callback
 * makes the same single call: it passes the contract id of the pane and the changed model to
 * ModelStore.instance().notifyChanged. The old and new values, and the boolean or count arguments,
 * are ignored. ModelStore therefore sees only the model, so it must read the new setting from the
 * model itself.
 */
package com.ib.nia.omed.view.volcurve;

import com.ib.nia.omed.model.PlotModel;
import com.ib.nia.omed.model.PlotModeModel.AxisMode;
import com.ib.nia.omed.model.PlotModeModel.CrossHairMode;
import com.ib.nia.omed.model.PlotModeModel.LegendMode;
import com.ib.nia.omed.model.PlotModeModel.PlotMode;
import com.ib.nia.omed.model.PlotModeModel.StackMode;
import com.ib.nia.omed.model.control.ModelStore;
import com.ib.nia.omed.model.control.PlotModelListener;

class ModelChangeListener implements PlotModelListener {
    
	/**
	 * The pane whose contract id keys each notification. It is set once at construction and never
	 * replaced.
	 */
	final ChartPane chartPane;
    
    ModelChangeListener( ChartPane chartPane) {
        this.chartPane = chartPane;
    }
    
    public void onLegendModeChanged( PlotModel model, LegendMode from, LegendMode to) {
        // The contract id is resolved through ChartPane.contractIdOf on each call rather than
        // being stored in this listener.
        ModelStore.instance().notifyChanged( ChartPane.contractIdOf( chartPane), model); 
    }
    
    /**
     * Tooltip mode reuses the LegendMode type for its from and to values, and those values are
     * dropped here just like the legend ones.
     */
    public void onTooltipModeChanged( PlotModel model, LegendMode from, LegendMode to) {
        ModelStore.instance().notifyChanged( ChartPane.contractIdOf( chartPane), model); 
    }    
    
    public void onStackModeChanged( PlotModel model, StackMode from, StackMode to) {
        ModelStore.instance().notifyChanged( ChartPane.contractIdOf( chartPane), model); 
    }
    
    public void onPlotModeChanged( PlotModel model, PlotMode from, PlotMode to) {
        ModelStore.instance().notifyChanged( ChartPane.contractIdOf( chartPane), model); 
    }
    
    public void onStrikeAxisChanged( PlotModel model, AxisMode from, AxisMode to) {
        ModelStore.instance().notifyChanged( ChartPane.contractIdOf( chartPane), model); 
    }    
    
    public void onVolaAxisChanged( PlotModel model, AxisMode from, AxisMode to) {
        ModelStore.instance().notifyChanged( ChartPane.contractIdOf( chartPane), model); 
    }        
    
    public void onCrosshairModeChanged( PlotModel model, CrossHairMode from, CrossHairMode to) {
        ModelStore.instance().notifyChanged( ChartPane.contractIdOf( chartPane), model); 
    }    
    
    /**
     * The unlimited flag and max are not forwarded; the store receives the model, which is expected to
     * already hold them.
     */
    public void onMaxCurvesChanged( PlotModel model, boolean unlimited, int max) {
        ModelStore.instance().notifyChanged( ChartPane.contractIdOf( chartPane), model);        
    }
    
    /**
     * These boolean flags are dropped as well. Only the model and the contract id reach the store,
     * whichever section was shown or hidden.
     */
    public void onShowIntervalChanged( PlotModel model, boolean show) {
        ModelStore.instance().notifyChanged( ChartPane.contractIdOf( chartPane), model);
    }
        
    public void onChainInfoChanged( PlotModel model, boolean show) {
        ModelStore.instance().notifyChanged( ChartPane.contractIdOf( chartPane), model);
    }
    
    public void onPriceOffsetChanged( PlotModel model, boolean visible) {
        ModelStore.instance().notifyChanged( ChartPane.contractIdOf( chartPane), model);
    }
    
    public void onVolatilityTableChanged( PlotModel model, boolean visible) {
        ModelStore.instance().notifyChanged( ChartPane.contractIdOf( chartPane), model);
    }    
}
