package veldaren.plaf;

public class JtsCheckBoxUI
{
}
