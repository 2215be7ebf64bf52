package jclient;

public enum ClosePosition {
}
