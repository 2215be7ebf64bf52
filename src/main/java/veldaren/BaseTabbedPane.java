package veldaren;

public class BaseTabbedPane {
}
