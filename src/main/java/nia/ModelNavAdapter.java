package nia;

public class ModelNavAdapter {
}
