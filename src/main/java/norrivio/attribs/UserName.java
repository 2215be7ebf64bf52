package norrivio.attribs;

import norrivio.Attribute;

/**
 * The user who entered the order.
 */
public class UserName extends Attribute {
    public static final UserName INSTANCE = new UserName();

    public UserName() {
        super(4022, "User_Name");
    }
}
