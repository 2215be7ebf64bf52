package veldaren;

public class TableStyle {
}
