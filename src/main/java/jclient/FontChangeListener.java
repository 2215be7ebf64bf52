package jclient;

import com.ib.nia.omed.model.control.Control;

public interface FontChangeListener {

}
