package jtable.overline;

public class OverlineModel {
}
