package ixnorel;

public class WindowUtil {
}
