package jfix;

public class ExchangeCodes {
}
