package jclient;

public enum PriceType {
    ASK,
    BID;

}
