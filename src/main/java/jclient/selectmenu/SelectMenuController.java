package jclient.selectmenu;

public class SelectMenuController
{
}
