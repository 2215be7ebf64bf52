package jclient.selectmenu;

/*
* EmptyMarker.java
*
*
*/
class EmptyMarker
{
}
