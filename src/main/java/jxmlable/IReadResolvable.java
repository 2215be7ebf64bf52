package jxmlable;

/**
 * An object that the settings XML replaces, once read, by what readResolve returns.
 */
public interface IReadResolvable {
    Object readResolve();
}
