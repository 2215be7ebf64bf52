package veldaren;

public class PercentEditor {
}
