package jclient;

public class InstrumentSession {
}
