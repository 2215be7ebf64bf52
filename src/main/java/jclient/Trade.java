package jclient;

public class Trade {
}
