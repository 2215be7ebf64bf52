package jclient;

public enum PriceType {
}
