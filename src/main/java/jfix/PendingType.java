package jfix;

public class PendingType {
}
