package veldaren;

public class ValueComboBox {
}
