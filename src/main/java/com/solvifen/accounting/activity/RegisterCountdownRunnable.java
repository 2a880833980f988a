/*
 * Counts down the register screen's shared countdown field, one second per step, posting handler
 * messages so the screen can follow the remaining time.
 */
package com.solvifen.accounting.activity;

class RegisterCountdownRunnable implements Runnable {
  final RegisterActivity activity;

  RegisterCountdownRunnable(RegisterActivity activity) {
    this.activity = activity;
  }

  // Ticks once per second: 1000 for each remaining second, 1001 when finished
  @Override public void run() {
    try {
			while (activity.countdown > 0) {
				activity.countdown--;
				Thread.sleep(1000);
				// With countdown 3, message 1000 is sent at 2 and 1 but not at 0; that last tick
				// is left to message 1001 below.
				if (activity.countdown > 0) {
					activity.handler.sendEmptyMessage(1000);
				}
			}
			if (activity.handler != null) {
				activity.handler.sendEmptyMessage(1001);
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
  }
}
