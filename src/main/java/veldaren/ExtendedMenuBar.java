package veldaren;

public class ExtendedMenuBar {
}
