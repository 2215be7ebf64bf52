package com.ib.chart.settings.gui;

import javax.swing.Icon;
import javax.swing.JLabel;

/**
 * The text between the fields of a settings row, such as " ( " or ", "; it is enabled and
 * disabled with them.
 */
public class SeparatorLabel extends JLabel {

    public SeparatorLabel(String text, Icon icon) {
        super(text, icon, LEADING);
    }
}
