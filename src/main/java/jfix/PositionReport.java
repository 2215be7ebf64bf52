package jfix;

public class PositionReport {
}
