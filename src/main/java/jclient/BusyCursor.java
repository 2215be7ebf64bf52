package jclient;

public class BusyCursor {
}
