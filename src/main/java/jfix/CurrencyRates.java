package jfix;

public class CurrencyRates {
}
