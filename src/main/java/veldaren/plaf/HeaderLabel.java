package veldaren.plaf;

public class HeaderLabel
{
}
