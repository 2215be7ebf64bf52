package jclient;

import java.awt.Component;

public class CellEditorHost {

}
