package veldaren;

public class SizedCombo {
}
