package veldaren.plaf;

public class FlatButton
{
    public static class FlatButtonUI
    {
    }
}
