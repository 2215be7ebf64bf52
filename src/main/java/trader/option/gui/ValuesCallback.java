package trader.option.gui;

/** Told of the values picked in a ListPickerDialog; null when nothing was picked. */
public interface ValuesCallback {
    void valuesSelected(Object[] items);
}
