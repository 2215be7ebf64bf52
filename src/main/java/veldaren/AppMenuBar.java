package veldaren;

public class AppMenuBar {
}
