package veldaren.plaf;

public class JtsOptionPaneUI
{
}
