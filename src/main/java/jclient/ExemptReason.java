package jclient;

public enum ExemptReason {
}
