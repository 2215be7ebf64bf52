package veldaren.plaf;

public class MenuAction
{
}
