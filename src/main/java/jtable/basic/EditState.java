package jtable.basic;

public class EditState {
}
