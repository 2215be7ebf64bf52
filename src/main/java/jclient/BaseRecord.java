package jclient;

public class BaseRecord {
}
