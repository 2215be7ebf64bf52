package veldaren;

public class TitledActionSubMenu {
}
