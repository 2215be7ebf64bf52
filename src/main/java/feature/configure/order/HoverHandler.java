package feature.configure.order;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Follows the profit-taker price as it is typed: the profit-taker checkbox is enabled only while
 * the price is usable.
 */
public class HoverHandler implements DocumentListener {
    private final OrderSettingsPanel panel;

    public HoverHandler( OrderSettingsPanel panel ) {
        this.panel = panel;
    }

    @Override
    public void insertUpdate( DocumentEvent e ) {
        OrderSettingsPanel.refreshProfitTaker( panel );
    }

    @Override
    public void removeUpdate( DocumentEvent e ) {
        OrderSettingsPanel.refreshProfitTaker( panel );
    }

    @Override
    public void changedUpdate( DocumentEvent e ) {
        OrderSettingsPanel.refreshProfitTaker( panel );
    }
}
