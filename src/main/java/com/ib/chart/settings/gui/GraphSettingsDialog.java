/*
 * Non-dialog host for chart graph settings. It builds a GraphSettingsController, lets it create
 * and load its panels, and shows the controller's component and title. OK asks the controller to
 * apply and then push changes to the chart, keeping the dialog open on a TraderException. Cancel
 * refreshes the controller, and dispose releases it.
 */
package com.ib.chart.settings.gui;

import javax.swing.JFrame;

import belvalio.chart.TwsChartSettings;
import belvalio.chart.TwsGraphSettings;

import com.ib.chart.ChartWindowHost;
import com.ib.chart.gui.ChartModel;

import jutils.BaseDialog;
import jutils.StringUtils;

import trader.common.TraderException;

public class GraphSettingsDialog extends BaseDialog {
    private final GraphSettingsController controller;
    private final ChartModel chart;

    public TwsGraphSettings getGraphSettings() {
        return controller.getGraphSettings();
    }

    public TwsChartSettings getChartSettings() {
        return controller.getChartSettings();
    }

    protected GraphSettingsController getController() {
        return controller;
    }

    public GraphSettingsDialog(JFrame jFrame, TwsChartSettings chartSettings, ChartModel chartModel, ChartWindowHost chartWindowHost) {
        // The dialog must exist before the controller, because the controller receives it as its
        // first argument.
        super(jFrame, false, null);
        chart = chartModel;

        controller = new GraphSettingsController(this, chartWindowHost, chartModel, chartSettings);

        // Panels are created before settings are loaded into them, and the component and title are
        // read only after both steps.
        controller.createPanels();
        controller.loadSettings();

        setContent(controller.getComponent());
        setTitle(controller.getTitle());
        // pack sizes the dialog first, so centerOnParent centres it using its final size.
        pack();
        centerOnParent();
    }

    @Override
    public void onCancel() {
        // Cancel only refreshes the controller; the chart is not touched.
        controller.refresh();
    }

    /**
     * Returns true to close this dialog.
     */
    @Override
    public boolean onOk() {
        int state = SettingsPanelBase.state;
        try {
            ChartModel chartModel = chart;
            if (state == 0) {
                if (chartModel != null) {
                    // The grid is hidden before the settings are applied.
                    chart.setGridVisible(false);
                }
                // apply runs before applyChanges. A TraderException from either skips
                // onParameterChanged, and the message is shown while the dialog stays open.
                controller.apply();
                controller.applyChanges();
                chartModel = chart;
            }
            if (state == 0) {
                // With no chart model, the settings are still applied and the dialog closes
                // without a parameter-change callback.
                if (chartModel == null) {
                    return true;
                }
                chartModel = chart;
            }
            chartModel.onParameterChanged();
            return true;
        }
        catch (TraderException exception) {
            StringUtils.showError(this, exception.getMessageText());
            return false;
        }
    }

    @Override
    public void dispose() {
        // The controller is released before the window resources go.
        controller.release();
        super.dispose();
    }
}
