package veldaren.plaf;

public class FlatButton
{
    /** The flat button look, as the flat buttons name it. */
    public static class FlatButtonUI extends veldaren.plaf.FlatButtonUI
    {
    }
}
