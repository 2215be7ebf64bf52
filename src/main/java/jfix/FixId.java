package jfix;

public class FixId {
}
