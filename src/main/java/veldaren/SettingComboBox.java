package veldaren;

public class SettingComboBox {
}
