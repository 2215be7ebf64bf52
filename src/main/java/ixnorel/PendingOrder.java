package ixnorel;

public class PendingOrder {
}
