package feature.configure.panels.custom.monitored_panels;

import jtable.basic.IColumn;

/**
 * A column that the monitor panels show under a name of its own rather than its header text.
 */
public interface MonitoredColumn extends IColumn {

    String getDisplayName();
}
