package jclient.selectmenu;

public class SelectMenuState
{
}
