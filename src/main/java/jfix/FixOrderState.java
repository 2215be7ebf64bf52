package jfix;

public enum FixOrderState {
}
