package jclient;

public class ComboSelectionTask {
}
