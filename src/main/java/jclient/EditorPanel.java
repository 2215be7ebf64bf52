package jclient;

public class EditorPanel {

}
