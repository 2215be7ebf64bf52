package jclient.action;

public class ExportDialog {
}
