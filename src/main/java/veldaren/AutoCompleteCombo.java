package veldaren;

public class AutoCompleteCombo {
}
