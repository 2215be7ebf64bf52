package veldaren;

public class ShortSaleValidator {
}
