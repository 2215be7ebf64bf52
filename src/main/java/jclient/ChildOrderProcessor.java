package jclient;

public class ChildOrderProcessor {
}
