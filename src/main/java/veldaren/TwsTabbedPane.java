package veldaren;

public class TwsTabbedPane {
}
