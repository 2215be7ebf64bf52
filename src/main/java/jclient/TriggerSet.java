package jclient;

public class TriggerSet {
}
