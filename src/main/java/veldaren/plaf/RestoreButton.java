package veldaren.plaf;

public class RestoreButton
{
}
