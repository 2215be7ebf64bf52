package com.ib.nia.omed.view.volcurve;

import com.ib.nia.omed.view.PlotModePanel;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

/**
 * Opens the plot options of a chart pane; the pane shows them once the dialog closes.
 */
public class AccessTag extends AbstractAction {
    private final VolDesktopPane desktop;
    private final ChartPane pane;

    public AccessTag(VolDesktopPane desktop, String name, ChartPane pane) {
        super(name);
        this.desktop = desktop;
        this.pane = pane;
    }

    public void actionPerformed(ActionEvent e) {
        PlotModePanel panel = new PlotModePanel(pane.getPlotModel());
        JOptionPane.showMessageDialog(desktop, panel, pane.getName(), JOptionPane.PLAIN_MESSAGE);
        pane.getPlotModel().removeListener(panel);
        pane.refresh();
    }
}
