package jtable.basic;

public interface TitlePane {
}
