package jclient;

public class ComboPairCallback {
}
