package veldaren;

public class ShortSaleOrder {
}
