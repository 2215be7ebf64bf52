package jfix;

public class RefPriceType {
}
