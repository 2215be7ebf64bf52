package jcolumn.summary;

public class PnLColumn {
}
