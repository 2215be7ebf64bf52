package jclient.selectmenu;

import jsecdef.SecDefClient;

public class SelectMenuClient extends SecDefClient
{
}
