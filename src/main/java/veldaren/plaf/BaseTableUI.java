package veldaren.plaf;

public class BaseTableUI
{
}
