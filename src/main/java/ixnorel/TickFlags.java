package ixnorel;

public class TickFlags {
}
