package jcolumn;

public class OpenCloseColumn {
}
