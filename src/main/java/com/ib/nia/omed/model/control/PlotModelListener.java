/*
 * Callbacks that PlotModel makes on the thread that called its setter, after the new value is
 * stored and only when it differs from the old one. Enum changes carry the old and new values,
 * while boolean options carry only the new value.
 */
package com.ib.nia.omed.model.control;

import com.ib.nia.omed.model.PlotModeModel.AxisMode;
import com.ib.nia.omed.model.PlotModeModel.CrossHairMode;
import com.ib.nia.omed.model.PlotModeModel.LegendMode;
import com.ib.nia.omed.model.PlotModeModel.PlotMode;
import com.ib.nia.omed.model.PlotModeModel.StackMode;
import com.ib.nia.omed.model.PlotModel;

/**
 * Told of each change of a plot model's display options.
 */
public interface PlotModelListener {
    void onPlotModeChanged(PlotModel model, PlotMode oldMode, PlotMode newMode);

    void onStrikeAxisChanged(PlotModel model, AxisMode oldMode, AxisMode newMode);

    void onVolaAxisChanged(PlotModel model, AxisMode oldMode, AxisMode newMode);

    void onLegendModeChanged(PlotModel model, LegendMode oldMode, LegendMode newMode);

    void onTooltipModeChanged(PlotModel model, LegendMode oldMode, LegendMode newMode);

    /**
     * Gets both the unlimited flag and the current maximum, whichever of them changed.
     */
    void onMaxCurvesChanged(PlotModel model, boolean unlimited, int max);

    void onStackModeChanged(PlotModel model, StackMode oldMode, StackMode newMode);

    void onShowIntervalChanged(PlotModel model, boolean show);

    void onCrosshairModeChanged(PlotModel model, CrossHairMode oldMode, CrossHairMode newMode);

    void onChainInfoChanged(PlotModel model, boolean show);

    void onPriceOffsetChanged(PlotModel model, boolean visible);

    void onVolatilityTableChanged(PlotModel model, boolean visible);
}
