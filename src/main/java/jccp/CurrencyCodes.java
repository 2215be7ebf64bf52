package jccp;

public class CurrencyCodes {
}
