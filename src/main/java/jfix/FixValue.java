package jfix;

public enum FixValue {
}
