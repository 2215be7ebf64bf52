package veldaren;

public class MenuButton {
}
