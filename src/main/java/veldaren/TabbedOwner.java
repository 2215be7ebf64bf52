package veldaren;

public class TabbedOwner {
}
