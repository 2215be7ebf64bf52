package jclient;

public class FileChooserDialog {

}
