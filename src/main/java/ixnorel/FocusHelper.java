package ixnorel;

public class FocusHelper {
}
