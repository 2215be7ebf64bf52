/*
 * An OrderState that ignores both the order and the FIX flag: update, submit and cancel each move
 * straight to the state returned by terminal().
 */
package jclient;

import jfix.FixMessage;

class NullOrderFactory extends OrderState {

      NullOrderFactory(String name) {
        super(name);
      }
      @Override
      OrderState onUpdate(FixMessage order, boolean isFix) {
        return terminal();
      }
      @Override
      OrderState onSubmit(FixMessage order, boolean isFix) {
        return terminal();
      }

      @Override
      OrderState onCancel(FixMessage order, boolean isFix) {
        return terminal();
      }
    }
