package ixnorel;

public class HistoryHandler {
}
