package jcolumn;

public class PageLayoutRegistry {
}
