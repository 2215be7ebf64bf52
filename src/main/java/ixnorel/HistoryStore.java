package ixnorel;

public class HistoryStore {
}
