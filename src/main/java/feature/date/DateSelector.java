/*
 * Builds a popup menu holding a spinner over a date model shown as year-month-day; subclasses
 * react through onDateChosen and hide the popup with closePopup.
 */
package feature.date;

import javax.swing.JPopupMenu;
import javax.swing.JSpinner;
import javax.swing.SpinnerDateModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * A popup to pick a date in; the subclass takes the date when one is chosen.
 */
public abstract class DateSelector {
    private final JPopupMenu popup = new JPopupMenu();
    private final SpinnerDateModel dateModel = new SpinnerDateModel();

    public DateSelector() {
        JSpinner spinner = new JSpinner(dateModel);
        spinner.setEditor(new JSpinner.DateEditor(spinner, "yyyy-MM-dd"));
        // Fires on every value change of the model, so each spinner step, not only a final pick,
        // reaches onDateChosen.
        dateModel.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                onDateChosen();
            }
        });
        popup.add(spinner);
    }

    protected abstract void onDateChosen();

    protected void closePopup() {
        popup.setVisible(false);
    }
}
