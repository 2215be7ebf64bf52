package veldaren;

public class ExtendedComboBox extends ComboBox {
}
