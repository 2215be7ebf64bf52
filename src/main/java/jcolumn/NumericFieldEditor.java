package jcolumn;

public class NumericFieldEditor {
}
