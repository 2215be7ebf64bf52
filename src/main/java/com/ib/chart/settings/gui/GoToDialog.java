package com.ib.chart.settings.gui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import belvalio.chart.TwsChartSettings;

import ji18n.Language;

import jutils.BaseDialog;
import jutils.JtsCalendar;
import jutils.StringUtils;

/**
 * Asks for the date and time the chart goes to. On OK the entered time becomes the chart
 * settings' go-to date, which the chart then moves to.
 */
public class GoToDialog extends BaseDialog {
    private final TwsChartSettings settings;
    private final DateFormat format;
    private final JTextField timeField = new JTextField(20);

    /**
     * @param time the time the field starts with
     * @param atDataEnd true when that time is the end of the loaded data (the field shows it as
     *            any other time)
     */
    public GoToDialog(Component owner, long time, TwsChartSettings settings, DateFormat format, boolean atDataEnd) {
        super(owner, true, null);
        this.settings = settings;
        this.format = format;
        timeField.setText(format.format(new Date(time)));

        JPanel panel = new JPanel(new BorderLayout(5, 5));
        panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        panel.add(new JLabel(Language.getText("Go_To_Date")), BorderLayout.WEST);
        panel.add(timeField, BorderLayout.CENTER);
        setContent(panel);
        setTitle(Language.getText("Go_To"));
        pack();
    }

    /** Shows the dialog; true when it was left with OK and a valid time. */
    public boolean showDialog() {
        placeOnScreen();
        return showModal();
    }

    /** Keeps the entered time as the go-to date; a time that does not parse keeps the dialog open. */
    @Override
    public boolean onOk() {
        Date date;
        try {
            date = format.parse(timeField.getText().trim());
        } catch (ParseException e) {
            StringUtils.showError(this, Language.getText("Invalid_Date") + ": " + timeField.getText());
            return false;
        }
        settings.setGoToDate(new JtsCalendar(date.getTime()));
        return true;
    }
}
