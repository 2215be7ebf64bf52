package com.ib.nia.omed.view.seriesnav;

import com.ib.jolt.ref.time.TimeData;
import com.ib.nia.refstore.RefData;

import java.awt.BorderLayout;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A panel of a series pane: the chart of one key's data, with a line saying where the data came
 * from and when.
 */
public abstract class SeriesPanel extends JPanel
{
    /** Keeps the panel's chart in step with the data it is given. */
    public static abstract class SeriesModel
    {
        public abstract void update(TimeData data, RefData refData);

        public abstract void refresh();
    }

    private final String title;
    private final JLabel refLabel = new JLabel();

    protected SeriesPanel(String title, RefData refData)
    {
        super(new BorderLayout());
        this.title = title;
        add(refLabel, BorderLayout.SOUTH);
        updateRefData(refData);
    }

    public String getTitle()
    {
        return title;
    }

    public abstract SeriesModel getSeriesModel();

    public void updateRefData(RefData refData)
    {
        refLabel.setText(refData == null ? "" : refData.getSource() + " "
                + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(refData.getTime())));
    }

    /** The panel was brought to the front: its chart shows the latest data. */
    public void onSelected()
    {
        getSeriesModel().refresh();
    }
}
