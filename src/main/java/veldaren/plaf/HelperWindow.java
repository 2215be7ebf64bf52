package veldaren.plaf;

public class HelperWindow
{
}
