package jclient.popup;

public class TablePopupController {
}
