package jfix;

public class JtsLookAndFeel {
}
