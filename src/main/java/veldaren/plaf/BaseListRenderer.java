package veldaren.plaf;

public class BaseListRenderer
{
}
