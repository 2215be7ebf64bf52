package nia.gui;

public class PdfWindowListener {
}
