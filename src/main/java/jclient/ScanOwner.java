package jclient;

import javax.swing.JFrame;

public class ScanOwner {

}
