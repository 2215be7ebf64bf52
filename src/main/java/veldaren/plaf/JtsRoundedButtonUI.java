package veldaren.plaf;

public class JtsRoundedButtonUI
{
}
