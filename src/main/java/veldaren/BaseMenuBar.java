package veldaren;

public class BaseMenuBar {
}
