package jfix;

public class DimensionMessage {
}
