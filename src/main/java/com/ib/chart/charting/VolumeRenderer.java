package com.ib.chart.charting;

import com.ib.chart.data.ZoomableChartModel;
import com.ib.chart.gui.MenuSelectionHandler;

import jclient.Contract2;

/**
 * The volume of a chart panel's contract, drawn from the volume series of the panel's model. The
 * volume comes with the bars the model's query asks for, so starting a query only names the
 * contract and has the plots draw again.
 */
public class VolumeRenderer {
    private final ZoomableChartModel model;
    private MenuSelectionHandler selectionHandler;
    private Contract2 contract;

    public VolumeRenderer(ZoomableChartModel model, MenuSelectionHandler selectionHandler) {
        this.model = model;
        this.selectionHandler = selectionHandler;
    }

    /** The volume settings changed: the volume is drawn again. */
    public void update() {
        model.fireDataChanged();
    }

    /** The panel's query of the contract starts; its volume is drawn as its bars come. */
    public void startQuery(Contract2 contract) {
        this.contract = contract;
        update();
    }

    public void dispose() {
        contract = null;
        selectionHandler = null;
    }
}
