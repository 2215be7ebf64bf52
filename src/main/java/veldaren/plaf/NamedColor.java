package veldaren.plaf;

import java.awt.Color;

/**
 * A theme colour with the name of its role, shown by toString.
 */
public class NamedColor extends Color
{
    private final String name;

    public NamedColor(Color color, String name)
    {
        super(color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha());
        this.name = name;
    }

    public String getName()
    {
        return name;
    }

    public String toString()
    {
        return name + "=" + super.toString();
    }
}
