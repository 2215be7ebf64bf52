/*
 * A single check box mirrors the ticker row's show-header flag: load copies the flag from
 * TickerRowSettings.current() into it, and only save writes the box's state back.
 */
package feature.configure.panels.custom;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

import feature.configure.data_holders.TickerRowSettings;

import ji18n.Language;

/**
 * Whether the ticker row shows its header.
 */
public class TickerHeaderPanel extends JPanel {
    private final JCheckBox show = new JCheckBox(Language.getString("Show_Ticker_Header"));

    public TickerHeaderPanel() {
        add(show);
    }

    public void load() {
        show.setSelected(TickerRowSettings.current().isShowHeader());
    }

    public void save() {
        TickerRowSettings.current().setShowHeader(show.isSelected());
    }
}
