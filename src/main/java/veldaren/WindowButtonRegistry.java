package veldaren;

public class WindowButtonRegistry {
}
