package jclient;

public class SectionRow {
}
