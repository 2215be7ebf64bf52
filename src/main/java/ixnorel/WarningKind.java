package ixnorel;

public class WarningKind {
}
