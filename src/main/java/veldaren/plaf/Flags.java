package veldaren.plaf;

public class Flags
{
}
