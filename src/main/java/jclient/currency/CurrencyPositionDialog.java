package jclient.currency;

public class CurrencyPositionDialog {

    public CurrencyPositionDialog() {
    }

}
