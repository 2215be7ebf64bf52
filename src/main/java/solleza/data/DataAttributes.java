package solleza.data;

import jfix.OrderType;

/*****************************************************************************
 PUBLIC INTERFACE
*****************************************************************************/
public interface DataAttributes
{
  //----------
  char getKind();
  //----------
  int getPrecision();
  //----------
  int getScale();
  //------------
  OrderType getCurrency();
  //----------
  String getSymbol();
  //----------
  String getDescription();
  //------------
  boolean isActive();
  //------------
  int getFlags();
}
