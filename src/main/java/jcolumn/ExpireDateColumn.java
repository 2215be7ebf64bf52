package jcolumn;

public class ExpireDateColumn {
}
