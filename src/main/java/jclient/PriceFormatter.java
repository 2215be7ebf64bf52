package jclient;

public class PriceFormatter {

}
