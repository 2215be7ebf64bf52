package veldaren;

public class PriceTextField {
}
