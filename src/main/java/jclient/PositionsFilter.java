package jclient;

public class PositionsFilter {
}
