package app.portfolio;

public class OptionTable {
}
