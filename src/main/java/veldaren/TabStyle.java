package veldaren;

public class TabStyle {
}
