package jcolumn;

public class SlbTickerColumn {
}
