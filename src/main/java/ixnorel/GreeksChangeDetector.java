package ixnorel;

public class GreeksChangeDetector extends ChangeDetector {
}
