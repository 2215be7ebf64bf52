package jfix;

public class FixMessages {
}
