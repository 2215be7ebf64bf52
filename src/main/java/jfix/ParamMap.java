package jfix;

import java.io.Serializable;
import java.util.StringTokenizer;

import jconnection.TagValue;
import jutils.ArString;
import jutils.StringUtils;

public class ParamMap implements Serializable  {
  private static final long serialVersionUID = 1L;
  private ArStringMap store = new ArStringMap();

  public ArStringMap getStore() {
    return store;
  }

  public ParamMap() {
  }

  public ParamMap(String paramStr) {
    StringTokenizer stk = new StringTokenizer(paramStr, "\u0001");
    while (stk.hasMoreTokens()) {
      TagValue fix = new TagValue(stk.nextToken());
      if (fix.getValue() != null) {
        add(fix.getTag(), fix.getValue());
      }
    }
  }

  public void add(String key, String val) {
    ArString values = store.lookup(key);
    if (values == null) {
      values = new ArString();
      store.put(key, values);
    }
    values.add(val);
  }

  public void put(String key, ArString val) {
    store.put(key, val);
  }

  public void remove(String key) {
    store.remove(key);
  }

  public boolean containsKey(String key) {
    return store.containsKey(key);
  }

  public ArString getValues(Object key) {
    return store.lookup(key);
  }

  public String getFirstValue(Object key) {
    ArString values = store.lookup(key);
    if (values == null) {
      return null;
    }
    return (String) values.get(0);
  }

  public int getInt(Object key) {
    try {
    ArString values = store.lookup(key);
    if (values == null) {
      return 0;
    }
    return Integer.parseInt((String) values.get(0));
    }catch(Exception e){
        StringUtils.logWarning("Error parsing int");
    }
    return 0;
  }

  public boolean getBoolean(Object key) {
    String value= getFirstValue(key);
    if (StringUtils.isEmpty( value))
        return false;
    return value.charAt(0) == 'Y' || value.charAt(0) == '1';
  }

  private String padLeft(String s, int n, char padChar) {
    while (s.length() < n) {
      s = padChar +s;
    }
    return s;
  }


  private void appendField(StringBuffer buf, String tag, String val) {
    buf.append(tag);
    buf.append('=');
    buf.append(val);
    buf.append('\001');
  }

  public boolean isReady() {
    return true;
  }


  @Override
  public String toString() {
    return this.store.toString();

  }
  public void clear() {
    this.store.clear();
  }
}
