package jutils.async;

public interface OnFirstSubscribe {
}
