package veldaren.table;

public interface TitlePane {
}
