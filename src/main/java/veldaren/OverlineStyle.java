package veldaren;

public class OverlineStyle {
}
