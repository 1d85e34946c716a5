/*
 * Reports a computation's progress on standard output and beeps when it ends.
 */
package qsad.components;

import java.awt.Toolkit;

public class ProgressAdapter implements ProgressListener {

	int oldval = 0;
	int wait_count = 0;
	boolean abort = false;

	public void startProgress() {
		System.out.println("Starting computation.");
		System.out.print("percent complete . ");
	}

	public void showProgress(float percent) {
		// percent is a fraction: 0.37 gives oldval round(18.5) = 19 and prints 38, so output
		// advances in 2-percent steps. More than 100 calls in a row without a rise set the abort
		// flag.
		if (Math.round(percent*100) > oldval) {
			oldval = Math.round(50*percent);
			wait_count = 0;
			System.out.print(oldval*2 + " . ");
		}
		else if (++wait_count > 100) {
			abortExecute();
		}
	}

	public void endProgress() {
		if (abort) {
			System.out.println("Aborted computation.");
		}
		else {
			System.out.println("Finished computation");
		}
		Toolkit.getDefaultToolkit().beep();
	}

	public boolean getAbortExecute() {
		return false;
	}

	public void abortExecute() {
		abort = true;
	}
}
