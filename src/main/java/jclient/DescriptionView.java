package jclient;

public class DescriptionView {
}
