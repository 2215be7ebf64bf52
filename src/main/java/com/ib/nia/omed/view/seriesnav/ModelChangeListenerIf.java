package com.ib.nia.omed.view.seriesnav;

public interface ModelChangeListenerIf
{
    public static enum ModelChangeType
    {
    }
}
