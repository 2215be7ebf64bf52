package jclient;

public class PairCallback {
}
