package veldaren.plaf;

public class OneTouchButton
{
}
