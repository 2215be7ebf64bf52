package jclient.selectmenu;

public class SubmitContext
{
}
