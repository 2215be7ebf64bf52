package jclient;

public enum CheckResult {
    OK;

}
