package jfa.alias;

public class AliasHelpMouseListener {
}
