package veldaren;

public class TabPlacement {
}
