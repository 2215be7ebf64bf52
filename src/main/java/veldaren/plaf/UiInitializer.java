package veldaren.plaf;

public class UiInitializer
{
}
