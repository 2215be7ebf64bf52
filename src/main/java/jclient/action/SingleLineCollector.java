package jclient.action;

public class SingleLineCollector {
}
