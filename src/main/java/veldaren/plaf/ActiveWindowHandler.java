package veldaren.plaf;

public class ActiveWindowHandler
{
}
