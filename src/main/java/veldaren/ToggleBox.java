package veldaren;

public class ToggleBox {
}
