package jclient.action;

public class StoreMenuListener {
}
