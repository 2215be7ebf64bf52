package jfix;

public class FixConstants {
}
