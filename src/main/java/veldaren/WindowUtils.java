package veldaren;

public class WindowUtils {
}
