package ixnorel;

public interface TickTarget {
}
