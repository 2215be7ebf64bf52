package veldaren;

public class OrderPanel {
}
