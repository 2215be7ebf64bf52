/*
 * Edits how many lines the ticker row spans with a spinner; load reads the count from
 * TickerRowSettings.current() and save stores the spinner's number there.
 */
package feature.configure.panels.custom;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

import feature.configure.data_holders.TickerRowSettings;

import ji18n.Language;

/**
 * The height of the ticker row, in lines.
 */
public class TickerSizePanel extends JPanel {
    /**
     * Shows 1 until load runs; the arrows move by 1 within 1 to 5.
     */
    private final SpinnerNumberModel lines = new SpinnerNumberModel(1, 1, 5, 1);

    public TickerSizePanel() {
        add(new JLabel(Language.getString("Ticker_Lines")));
        add(new JSpinner(lines));
    }

    public void load() {
        lines.setValue(Integer.valueOf(TickerRowSettings.current().getLines()));
    }

    public void save() {
        TickerRowSettings.current().setLines(lines.getNumber().intValue());
    }
}
