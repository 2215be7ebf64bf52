package veldaren;

public class HoverMenu {
}
