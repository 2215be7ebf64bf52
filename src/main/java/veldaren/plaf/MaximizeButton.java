package veldaren.plaf;

public class MaximizeButton
{
}
