package jfix;

public class FixData {
}
