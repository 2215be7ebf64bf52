package jclient.selectmenu;

public class JtsListStyler
{
}
