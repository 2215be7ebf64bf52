package jclient;

import jsecdef.SecDef;

public class ContractLookup {

}
