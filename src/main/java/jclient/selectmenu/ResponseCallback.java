package jclient.selectmenu;

public interface ResponseCallback
{
}
