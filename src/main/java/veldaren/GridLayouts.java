package veldaren;

public class GridLayouts {
}
