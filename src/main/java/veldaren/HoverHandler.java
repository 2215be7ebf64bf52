package veldaren;

public class HoverHandler {
}
