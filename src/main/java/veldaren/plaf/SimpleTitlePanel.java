package veldaren.plaf;

public class SimpleTitlePanel
{
}
