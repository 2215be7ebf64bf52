package veldaren.plaf;

public class DividerLayout
{
}
