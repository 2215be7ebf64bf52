package com.ib.chart.settings.gui;

import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import jclient.Contract2;

import chart.settings.ChartWindowLauncher;

import ji18n.Language;

import jutils.BaseDialog;

/**
 * Asks how several contracts open: as subcharts of one window, or each in a window of its own.
 * On OK the launcher opens them that way, with no settings dialog (flag 1; flag 8 gives each
 * chart its own window).
 */
public class SubchartPromptDialog extends BaseDialog {
    private final JFrame frame;
    private final Contract2[] contracts;
    private final JRadioButton subchartsButton = new JRadioButton(Language.getText("Open_as_subcharts"), true);
    private final JRadioButton windowsButton = new JRadioButton(Language.getText("Open_in_separate_windows"));

    public SubchartPromptDialog(JFrame frame, Contract2[] contracts) {
        super(frame, true, null);
        this.frame = frame;
        this.contracts = contracts;
        ButtonGroup group = new ButtonGroup();
        group.add(subchartsButton);
        group.add(windowsButton);
        JPanel panel = new JPanel(new GridLayout(0, 1, 2, 2));
        panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        panel.add(subchartsButton);
        panel.add(windowsButton);
        setContent(panel);
        setTitle(Language.getText("Chart_Placement"));
        pack();
    }

    /** Shows the dialog; true when the charts were opened. */
    public boolean showDialog() {
        placeOnScreen();
        return showModal();
    }

    @Override
    public boolean onOk() {
        ChartWindowLauncher.openWithFlags(frame, windowsButton.isSelected() ? 1 | 8 : 1, contracts);
        return true;
    }
}
