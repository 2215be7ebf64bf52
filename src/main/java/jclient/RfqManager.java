package jclient;

public class RfqManager {
}
