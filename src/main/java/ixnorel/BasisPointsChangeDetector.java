package ixnorel;

public class BasisPointsChangeDetector extends ChangeDetector {
}
