package ixnorel;

public class TitlePane {
}
