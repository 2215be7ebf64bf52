package jclient;

public class PositionsSum {
}
