/*
 * Immutable pairing of a scale type, a numeric value and a display label, which toString returns.
 * Two shared instances cover automatic and fixed scaling at 1.0, and fixed creates a fixed option
 * labelled with its number, so fixed(2.5) shows "2.5". Equality and hashing use only type and
 * value, so fixed(1.0) equals FIXED even though the labels differ.
 */
package com.ib.chart.settings.gui;

import belvalio.chart.TwsGraphSettings;

import trader.common.tag.Tag;
import trader.common.tag.TagConstants;

public class ScaleOption
{
    static final ScaleOption AUTO = new ScaleOption( TwsGraphSettings.ScaleType.AUTO, 1.0, new Tag( "Auto").getLabel());
    static final ScaleOption FIXED = new ScaleOption( TwsGraphSettings.ScaleType.FIXED, 1.0, TagConstants.FIXED.getLabel());

    public TwsGraphSettings.ScaleType getScaleType()    { return this.scaleType; }

    public double getValue()                            { return this.value;     }

    public static ScaleOption fixed( double value)
    {
        return new ScaleOption( TwsGraphSettings.ScaleType.FIXED, value, Double.toString( value));
    }

    private ScaleOption( TwsGraphSettings.ScaleType scaleType, double value, String label)
    {
        this.scaleType = scaleType;
        this.value = value;
        this.label = label;
    }

    @Override
    public boolean equals( Object object)
    {
        if (object == this) return true;
        if (!(object instanceof ScaleOption)) return false;

        ScaleOption scaleOption = (ScaleOption) object;
        // The label is left out, so options with the same type and value match whatever text they
        // show.
        return scaleOption.getScaleType() == getScaleType()
                && (scaleOption.getValue() == getValue());
    }

    @Override
    public int hashCode()
    {
        int _hashCode = 37;
        long bits = Double.doubleToLongBits( this.value);
        // The 64 bits of the double are folded into an int by XOR of the high and low halves,
        // matching how Double hashes itself, so equal values give equal hashes.
        _hashCode = 19 * _hashCode + (int)(bits ^ (bits >>> 32));
        _hashCode = 19 * _hashCode + this.scaleType.hashCode();
        return _hashCode;
    }

    @Override
    public String toString()
    {
        return this.label;
    }

    private final TwsGraphSettings.ScaleType   scaleType;
    private final double value;
    private final String label;
}
