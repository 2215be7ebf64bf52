/*
 * A check box for whether the ticker row shows contract symbols: load sets it from
 * TickerRowSettings.current(), and ticking it changes nothing stored until save copies its state
 * back.
 */
package feature.configure.panels.custom;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

import feature.configure.data_holders.TickerRowSettings;

import ji18n.Language;

/**
 * Whether the ticker row shows the symbols of its contracts.
 */
public class TickerSymbolPanel extends JPanel {
    private final JCheckBox show = new JCheckBox(Language.getString("Show_Ticker_Symbol"));

    public TickerSymbolPanel() {
        add(show);
    }

    public void load() {
        show.setSelected(TickerRowSettings.current().isShowSymbol());
    }

    public void save() {
        TickerRowSettings.current().setShowSymbol(show.isSelected());
    }
}
