package jclient;

public class TickerData {
}
