package feature.configure.order;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jibtypes.OrderTypeValue;

/**
 * Follows the order type choice: the adjusted-stop section shows only for a type whose stop may
 * be adjusted (one of OrderTypeValue.ADJUSTED_TYPES other than NONE).
 */
public class TargetMoveListener implements ActionListener {
    private final OrderSettingsPanel panel;

    public TargetMoveListener( OrderSettingsPanel panel ) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed( ActionEvent e ) {
        OrderTypeValue type = panel.getSelectedType();
        boolean adjustable = false;
        OrderTypeValue[] types = OrderTypeValue.ADJUSTED_TYPES;
        for (int i = 0; i < types.length; i++) {
            if (types[i] != OrderTypeValue.NONE && types[i] == type)
                adjustable = true;
        }
        OrderSettingsPanel.getAdjustedStopPanel( panel ).setVisible( adjustable );
    }
}
