/*
 * Mutable holder tied to a MenuController that carries a raw item list and a total, both starting
 * as null.
 */
package portfolio;

import java.util.ArrayList;

final class SettingsHolder {

    ArrayList items;
    Double total;
    final MenuController owner;

    SettingsHolder(MenuController owner) {
        this.owner = owner;
        items = null;
        total = null;
    }
}
