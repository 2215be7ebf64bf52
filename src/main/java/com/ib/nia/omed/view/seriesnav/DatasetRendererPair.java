/*
 * Mutable holder pairing a JFreeChart XY dataset with the renderer that draws it; both fields are
 * package-visible as well as reachable through getters and setters.
 */
package com.ib.nia.omed.view.seriesnav;

import org.jfree.chart.renderer.xy.XYItemRenderer;
import org.jfree.data.xy.XYDataset;

public class DatasetRendererPair
{

    XYDataset dataset = null;
    XYItemRenderer renderer = null;

    /**
     * Either argument may be null; nothing is checked.
     */
    public DatasetRendererPair(XYDataset dataset, XYItemRenderer renderer)
    {
    	this.dataset = dataset;
    	this.renderer = renderer;
    }

    public XYDataset getDataset()
    {
        return dataset;
    }

    public void setDataset(XYDataset pDataset)
    {
        this.dataset = pDataset;
    }

    public XYItemRenderer getRenderer()
    {
        return renderer;
    }

    public void setRenderer(XYItemRenderer pRenderer)
    {
        this.renderer = pRenderer;
    }

}
