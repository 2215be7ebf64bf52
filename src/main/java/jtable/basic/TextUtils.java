package jtable.basic;

public class TextUtils {
}
