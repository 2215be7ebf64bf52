package nia.gui;

import com.ib.jolt.ref.Volatility;
import com.ib.nia.omed.model.control.ControlHub;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import jfix.VolType;

/**
 * Listens for volatility unit preference changes and passes the matching unit to the model control.
 *
 */

class VolUnitChangeListener implements PropertyChangeListener {
    final OptionModelEditorFrame frame;

    VolUnitChangeListener(OptionModelEditorFrame frame) {
        super();
        this.frame = frame;
    }

    /**
     * In mode 0 only the "Volatility Units" preference is acted on, and a null new value is
     * ignored.
     */
    public void propertyChange(PropertyChangeEvent pcevt) {
        int mode = OptionModelEditorFrame.mode;
        Object newValue = pcevt.getNewValue();
        if (mode == 0 && newValue == null) {
            return;
        }
        if (newValue instanceof VolType) {
            Object value = pcevt.getPropertyName();
            if (mode == 0) {
                // The property name is compared by its text, so any String instance with equal
                // text is accepted.
                if (!"Volatility Units".equals(value)) {
                    return;
                }
                value = newValue;
            }
            VolType volType = (VolType) value;
            // DAILY maps to per-trading-day volatility, and any other VolType maps to per-year.
            ControlHub.getInstance().setVolUnit(
                    VolType.DAILY.equals(volType) ? Volatility.VolUnit.PerTradingDay : Volatility.VolUnit.PerYear);
        }
    }

}
