package veldaren;

public class MarginInsets {
}
