package jcolumn;

public class MenuController {
}
