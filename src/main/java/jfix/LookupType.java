package jfix;

public enum LookupType {
}
