package jtable.layout;

public class TitlePane {
}
