package veldaren;

public class ButtonSpacing {
}
