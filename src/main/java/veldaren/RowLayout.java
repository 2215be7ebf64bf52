package veldaren;

public class RowLayout {
}
