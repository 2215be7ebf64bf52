package jfix;

public class ConidExchangePair {
}
