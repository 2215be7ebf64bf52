package jclient.popup;

public class ResetSizeTask {
}
