package veldaren.plaf;

public class WindowStateListener
{
}
