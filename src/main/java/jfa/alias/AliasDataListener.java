package jfa.alias;

public class AliasDataListener {
}
