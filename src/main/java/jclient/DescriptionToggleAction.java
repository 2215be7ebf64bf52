package jclient;

public class DescriptionToggleAction {
}
