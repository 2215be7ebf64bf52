package veldaren;

public class AmountTextDocument {
}
