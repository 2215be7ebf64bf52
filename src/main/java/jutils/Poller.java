package jutils;

public class Poller {
}
