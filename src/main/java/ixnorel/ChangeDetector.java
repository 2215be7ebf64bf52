package ixnorel;

public class ChangeDetector {
}
