package jcolumn;

public class ExpireTimeColumn {
}
