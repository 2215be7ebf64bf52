package com.ib.chart.settings.gui;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import jclient.AppContext;
import jclient.Contract2;

import chart.settings.ChartSettingsSink;
import chart.settings.ChartWindowConfig;

import ji18n.Language;

import belvalio.chart.ChartSettingsFactory;

import jutils.BaseDialog;

/**
 * Lets the user pick which of the contracts get the free chart slots; on OK one chart per picked
 * contract goes to the sink (a window or new windows), in contract order.
 */
public class ChartPlacementDialog extends BaseDialog {
    private final int slots;
    private final ChartSettingsSink sink;
    private final Contract2[] contracts;
    private final JCheckBox[] boxes;

    public ChartPlacementDialog(JFrame frame, int slots, ChartSettingsSink sink, Contract2[] contracts) {
        super(frame, true, null);
        this.slots = slots;
        this.sink = sink;
        this.contracts = contracts;
        this.boxes = new JCheckBox[contracts.length];

        JPanel panel = new JPanel(new GridLayout(0, 1, 2, 2));
        panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        panel.add(new JLabel(Language.getText("Select_charts_to_open") + " (" + slots + ")"));
        ActionListener limiter = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                updateBoxes();
            }
        };
        // The first contracts start picked, as many as there are slots.
        for (int i = 0; i < contracts.length; i++) {
            boxes[i] = new JCheckBox(contracts[i].getDescription(), i < slots);
            boxes[i].addActionListener(limiter);
            panel.add(boxes[i]);
        }
        setContent(panel);
        setTitle(Language.getText("Chart_Placement"));
        updateBoxes();
        pack();
    }

    /** Once every slot is taken, the unpicked contracts cannot be picked; OK needs one pick. */
    private void updateBoxes() {
        int picked = getPickedCount();
        for (int i = 0; i < boxes.length; i++) {
            boxes[i].setEnabled(boxes[i].isSelected() || picked < slots);
        }
        setOkEnabled(picked > 0);
    }

    private int getPickedCount() {
        int picked = 0;
        for (int i = 0; i < boxes.length; i++) {
            if (boxes[i].isSelected()) {
                picked++;
            }
        }
        return picked;
    }

    /** Shows the dialog; true when the picked charts were handed to the sink. */
    public boolean showDialog() {
        placeOnScreen();
        return showModal();
    }

    @Override
    public boolean onOk() {
        ChartWindowConfig config = AppContext.getInstance().getSettings().getChartConfig();
        List settings = new ArrayList();
        for (int i = 0; i < contracts.length; i++) {
            if (boxes[i].isSelected()) {
                settings.add(ChartSettingsFactory.create(contracts[i], config, 0));
            }
        }
        return sink.applySettings(settings);
    }
}
