package jxmlable;

public interface IReadResolvable {
}
