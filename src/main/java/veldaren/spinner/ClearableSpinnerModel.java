package veldaren.spinner;

import javax.swing.SpinnerNumberModel;

/**
 * A number model that can also be cleared: it then holds its clear label (or another value that is
 * not a number) and the text the editor shows for it, until a number is set again.
 */
public class ClearableSpinnerModel extends SpinnerNumberModel {
    private String clearLabel = "";
    private Object clearedValue;
    private String text;

    public String getClearLabel() {
        return clearLabel;
    }

    public void setClearLabel(String clearLabel) {
        this.clearLabel = clearLabel;
    }

    /** The text the editor shows: the one given with a cleared value, else the number. */
    public String getText() {
        if (clearedValue != null) return text;
        Object value = super.getValue();
        return value == null ? "" : value.toString();
    }

    public boolean isCleared() {
        return clearedValue != null;
    }

    /** Holds a value that is not a number (the clear label) shown as the given text. */
    public void setValueWithText(Object value, String text) {
        this.clearedValue = value;
        this.text = text;
        fireStateChanged();
    }

    public Object getValue() {
        return clearedValue != null ? clearedValue : super.getValue();
    }

    public void setValue(Object value) {
        if (value instanceof Number) {
            boolean wasCleared = clearedValue != null;
            clearedValue = null;
            text = null;
            if (wasCleared && value.equals(super.getValue())) fireStateChanged();
            else super.setValue(value);
        } else {
            setValueWithText(value, value == null ? "" : value.toString());
        }
    }
}
