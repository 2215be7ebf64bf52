package veldaren;

public class BarButton {
}
