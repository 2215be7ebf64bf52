package veldaren.menu;

public class MenuLabels {
}
