/*
 * Edits the ticker row's font with a combo box of the installed font families and a point-size
 * spinner; load copies both from TickerRowSettings.current() and save writes them back.
 */
package feature.configure.panels.custom;

import java.awt.GraphicsEnvironment;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

import feature.configure.data_holders.TickerRowSettings;

import ji18n.Language;

/**
 * The font of the ticker row: its family and its size in points.
 */
public class TickerFontPanel extends JPanel {
    private final JComboBox family = new JComboBox(
            GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames());
    /**
     * Holds 12 until load runs; the spinner steps by 1 between 6 and 72.
     */
    private final SpinnerNumberModel size = new SpinnerNumberModel(12, 6, 72, 1);

    public TickerFontPanel() {
        add(new JLabel(Language.getString("Ticker_Font")));
        add(family);
        add(new JSpinner(size));
    }

    public void load() {
        TickerRowSettings settings = TickerRowSettings.current();
        family.setSelectedItem(settings.getFontName());
        size.setValue(Integer.valueOf(settings.getFontSize()));
    }

    public void save() {
        TickerRowSettings settings = TickerRowSettings.current();
        // An empty family list leaves no selection, so the stored name is kept; the size is
        // written on every save.
        if (family.getSelectedItem() != null)
            settings.setFontName((String) family.getSelectedItem());
        settings.setFontSize(size.getNumber().intValue());
    }
}
