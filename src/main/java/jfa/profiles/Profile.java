package jfa.profiles;

public class Profile {
}
