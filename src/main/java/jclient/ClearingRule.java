package jclient;

public class ClearingRule {
}
