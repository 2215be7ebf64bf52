package com.ib.nia.omed.view.seriesnav;

/**
 * The model change kinds as the series panes name them.
 */
public interface ModelChangeListenerIf extends com.ib.nia.omed.model.control.ModelChangeListenerIf
{
}
