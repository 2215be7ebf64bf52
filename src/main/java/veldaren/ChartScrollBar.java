package veldaren;

public class ChartScrollBar {
}
