package jclient;

public enum TickValue {
}
