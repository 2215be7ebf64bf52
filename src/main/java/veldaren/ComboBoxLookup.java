package veldaren;

public class ComboBoxLookup {
    public ComboBoxLookup(ComboField field, Object arg1) {
    }
}
