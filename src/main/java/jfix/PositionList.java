package jfix;

public class PositionList {
}
