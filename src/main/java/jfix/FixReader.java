package jfix;

public class FixReader {
}
