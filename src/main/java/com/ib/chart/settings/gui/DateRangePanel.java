package com.ib.chart.settings.gui;

import feature.date.TimeField;

import java.util.Date;

import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

import belvalio.chart.TwsGraphSettings;

import jutils.ServerCalendar;
import jutils.StringUtils;

import trader.common.tag.TaggedCheckBox;

/**
 * Check box plus start and end time-of-day fields; the times are kept as milliseconds within a
 * day.
 */
public class DateRangePanel
        extends JPanel
{
    private static final int        COLUMNS = 6;
    private static final String     TIME_FORMAT = "HH:mm zzzz"; //$NON-NLS-1$

    private final TimeField startTime   = new TimeField( TIME_FORMAT);
    private final TimeField endTime     = new TimeField( TIME_FORMAT);

    private final JCheckBox enabledBox;
    private final SeparatorLabel startSeparator = new SeparatorLabel( " ( ", null);
    private final SeparatorLabel middleSeparator = new SeparatorLabel( ", ", null);
    private final SeparatorLabel endSeparator = new SeparatorLabel( " )", null);

    public DateRangePanel( String label)
    {
        super();

        // add event listener to check-box to enable/disable the time fields
        this.enabledBox = new TaggedCheckBox( label);
        // The listener toggles the fields when the check box changes.
        this.enabledBox.addActionListener( new RangeToggleListener( this));

        // disable at construction time
        setEnabled( false);

        // lay out the check-box and the time input fields
        setLayout( new BoxLayout( this, BoxLayout.X_AXIS));
        add( this.enabledBox);
        add( this.startSeparator);
        add( this.startTime.getComponent());
        add( this.middleSeparator);
        add( this.endTime.getComponent());
        add( this.endSeparator);
        this.startTime.getTextField().setColumns( COLUMNS);
        this.endTime.getTextField().setColumns( COLUMNS);
    }

    /** Override setEnabled() to set the states of the date range fields */
    @Override
    public void setEnabled( boolean enabled)
    {
        super.setEnabled( enabled);
        this.startTime.getComponent().setEnabled( enabled);
        this.endTime.getComponent().setEnabled( enabled);
        this.endSeparator.setEnabled( enabled);
        this.startSeparator.setEnabled( enabled);
        this.middleSeparator.setEnabled( enabled);
    }

    /**
     * Returns whether or not the range check-box is checked.
     * @return true if check-box is checked; false otherwise
     */
    public boolean isChecked() {
        return this.enabledBox.isSelected();
    }

    /** Load the settings panel values from settings
     * @param settings Chart Graph Settings */
    public void load( TwsGraphSettings settings)
    {
        // check if "period between" is enabled and set the time text fields for the time range
        if (settings.isTimeRangeEnabled())
        {
            // get the time period values
            long startTimeValue = settings.getRangeStart();
            // A stored start of zero means no range was saved, so the fields keep their current
            // text; the same goes for the end.
            int sign = startTimeValue < 0
                    ? -1
                    : startTimeValue == 0
                    ? 0
                    : 1;
            if (sign != 0)
            {
                long endTimeValue = settings.getRangeEnd();
                sign = endTimeValue < 0
                        ? -1
                        : endTimeValue == 0
                        ? 0
                        : 1;
                if (sign != 0)
                {
                    ServerCalendar cal = ServerCalendar.now();
                    long timeInMilliSecondsSoFar = cal.getTimeInMillis();
                    // Midnight of the current day, reckoned in milliseconds since the epoch; for
                    // example 90,000,000 ms gives 86,400,000, and an offset of 34,200,000 ms
                    // (09:30) is then added.
                    long timeToday = timeInMilliSecondsSoFar - timeInMilliSecondsSoFar % 86400000L;
                    Date date = new Date( timeToday + startTimeValue);
                    this.startTime.setDate( date);
                    date = new Date( timeToday + endTimeValue);
                    this.endTime.setDate( date);
                }
            }
        }
        // The check box and field states follow the settings even when no times were loaded.
        this.enabledBox.setSelected( settings.isTimeRangeEnabled());
        setEnabled( settings.isTimeRangeEnabled());
    }

    public boolean isInputValid()
    {
        // return false if either field is blank
        if (StringUtils.isEmpty( this.startTime.getText()))
        {
            return false;
        }

        if (StringUtils.isEmpty( this.endTime.getText()))
        {
            return false;
        }
        // check that time zone names are the same
        String startTimeZone = this.startTime.getCalendar().getTimeZone().getDisplayName();
        String endTimeZone = this.endTime.getCalendar().getTimeZone().getDisplayName();
        if (!StringUtils.isEqual( startTimeZone, endTimeZone))
        {
            return false;
        }

        return true;
    }

    /** Update the settings contained within the graph
     * from the state of the panel contents.
     * @param settings Chart Graph Settings
     * @return true value put into settings */
    public boolean save( TwsGraphSettings settings)
    {
        if ( !isInputValid())
        {
            return false;
        }
        // Keeps only the time of day: 86,400,000 ms is one day, so 95,400,000 is stored as
        // 9,000,000.
        long startTimeValue = this.startTime.getCalendar().getTimeInMillis() % 86400000L;
        long endTimeValue = this.endTime.getCalendar().getTimeInMillis() % 86400000L;
        settings.setRangeStart( startTimeValue);
        settings.setRangeEnd( endTimeValue);

        return true;
    }

    static JCheckBox getEnabledBox( DateRangePanel panel)
    {
        return panel.enabledBox;
    }
}
