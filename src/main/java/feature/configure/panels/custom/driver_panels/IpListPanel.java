package feature.configure.panels.custom.driver_panels;

import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

import feature.configure.panels.generic.ConfigRoot;

/**
 * Shows the addresses of the API clients that are allowed to connect; the list is only shown,
 * not edited here.
 */
public class IpListPanel extends ConfigRoot
{
  public IpListPanel(Object[] ips)
  {
    super(new JScrollPane(createList(ips)));
  }

  private static JList createList(Object[] ips)
  {
    JList list = new JList(ips);
    list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    list.setVisibleRowCount(Math.min(Math.max(ips.length, 1), 5));
    return list;
  }
}
