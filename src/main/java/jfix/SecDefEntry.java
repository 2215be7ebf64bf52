package jfix;

public class SecDefEntry {
}
