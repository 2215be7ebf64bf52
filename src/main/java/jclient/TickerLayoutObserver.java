package jclient;

public class TickerLayoutObserver {
}
