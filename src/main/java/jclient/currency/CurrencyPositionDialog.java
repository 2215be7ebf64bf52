package jclient.currency;

public class CurrencyPositionDialog {
}
