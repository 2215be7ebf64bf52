package jfix;

public class FixFrame {
}
