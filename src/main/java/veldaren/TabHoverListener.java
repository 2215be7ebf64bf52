package veldaren;

public class TabHoverListener {
}
