package veldaren.plaf;

public class Easing
{
}
