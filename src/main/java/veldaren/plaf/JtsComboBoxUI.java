package veldaren.plaf;

public class JtsComboBoxUI
{
}
