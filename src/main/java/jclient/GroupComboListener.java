package jclient;

public class GroupComboListener {
}
