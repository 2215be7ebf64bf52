package feature.configure.data_holders.layout;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import jclient.AppContext;

import jcolumn.Layout;

import jxmlable.DontObfuscate;
import jxmlable.ListOfXmlables;

/**
 * The scanner's own saved layouts, kept with the UI settings.
 */
public class ScannerLayoutConfig extends Vector
    implements ListOfXmlables, DontObfuscate {

  public Class getItemClass() {
    return Layout.class;
  }

  public String getListName() {
    return null;
  }

  /**
   * Binds each saved scanner layout to the session.
   */
  public void init(AppContext ac) {
    for (int i = 0; i < size(); i++)
      ((Layout) get(i)).init(ac);
  }

  /**
   * The names of the saved scanner layouts.
   */
  public List getNames() {
    List names = new ArrayList();
    for (int i = 0; i < size(); i++)
      names.add(((Layout) get(i)).getName());
    return names;
  }
}
