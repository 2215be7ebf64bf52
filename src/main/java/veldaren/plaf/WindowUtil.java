package veldaren.plaf;

public class WindowUtil
{
}
