package jcolumn;

public class TooltipHideTask {
}
