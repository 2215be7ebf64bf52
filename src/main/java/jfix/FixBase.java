package jfix;

public class FixBase {
}
