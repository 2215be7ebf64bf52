package jtable.row;

public class AccountTreeTableNode {
}
