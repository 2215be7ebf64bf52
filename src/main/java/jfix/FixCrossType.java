package jfix;

public enum FixCrossType {
}
