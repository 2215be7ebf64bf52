package jfix;

public class ArConidExchangePair {
}
