package veldaren.plaf;

public class RestoreAction
{
}
