package veldaren;

public class DecimalTextField {
}
