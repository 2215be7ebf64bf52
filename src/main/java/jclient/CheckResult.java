package jclient;

public enum CheckResult {
}
