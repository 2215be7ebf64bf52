package jtable.layout;

public class RenderState {
}
