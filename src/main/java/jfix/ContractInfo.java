/*
 * A Contract2 whose three constructor arguments pass straight to its superclass.
 */
package jfix;

import jclient.Contract2;

public class ContractInfo extends Contract2 {
  public ContractInfo(Object arg0, Object arg1, Object arg2) {
    super(arg0, arg1, arg2);
  }
}
