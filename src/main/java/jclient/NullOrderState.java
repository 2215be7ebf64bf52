package jclient;

public class NullOrderState {
}
