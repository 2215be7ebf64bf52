package veldaren.plaf;

public class JtsCheckBoxMenuItemUI
{
}
