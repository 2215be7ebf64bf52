package jclient.selectmenu;

public class ContractMenuFlavour
{
}
