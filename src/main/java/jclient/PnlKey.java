package jclient;

public class PnlKey {
}
