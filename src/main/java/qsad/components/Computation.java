package qsad.components;

import java.util.Vector;

/** The Computation class is intended to perform some computation
 *  in its own Thread. */
public class Computation implements Runnable {
	/** Keeps these critters nice'd out so that the 
	 *  compute-bound loops aren't running with high
	 *  priority. */
	public static int COMPUTATION_PRIORITY = 2;
	/** Keeps these critters nice'd out so that the 
	 *  compute-bound loops aren't running with high
	 *  priority. */
	public static int WATCHER_PRIORITY = 3;

	/** Used in keeping track of the time elapsed */
	private long start_time = 0;

	/** Whether we are running inside Netscape. */
	protected boolean using_netscape = false;
	/** Just a check to be sure that our thread is currently running
	 *  or not. */
	protected boolean running = false;
	/** Flag by which whoever started us may 'stop' the computation
	 *  if that is so terribly important. */
	protected boolean kill = false;
	/** Communicates the state of the Thread*/
	protected boolean killed = false;

	//----------------------------------------

	/** Sets whether we're using the browser or not. */
	public void setUsingNetscape(boolean using_netscape) {
		this.using_netscape = using_netscape;
	}

	//-----------------------------------------
	// Progress tracking
	//-----------------------------------------

	/** Classes inheriting from Computation must override
	    this method. */
	public int getPercentComplete() { return -1; }

	/** Returns the time when the Computation was started. */
	public final long getStartTime()	{ return start_time; }
	/** Returns the time between now and the time when the Computation
	 *  was started. */
	public final long getTimeElapsed()	{ return System.currentTimeMillis()-start_time; }

	/** Returns the difference (as an outlandish estimate)
	 * between now and when the Computation finishes presuming no
	 * problems arise. */
	public long getTimeToGo() {
		// Stays -1 until some progress is reported and more than 500 ms have passed; the base
		// getPercentComplete always returns -1. At 25% after 2000 ms: 75 * (2000/25) = 6000 ms.
		// The division is on longs and truncates.
		long timeElapsed = getTimeElapsed();
		int percentComplete = getPercentComplete();
		long timeToGo = ((long)-1);
		if ((percentComplete > 0) && (timeElapsed > 500)) {
			timeToGo = (100-percentComplete)*(timeElapsed/percentComplete);
		}
		return timeToGo;
	}

	//----------------------------------------

	/** Throws up the Thread in some kind of fashion.  The parameters
	 *  of the Thread (Priority, for example) may be changed by
	 *  the Computation class that we extend as well. */
	public void start() {
		// Stops a running computation, then polls every 10 ms until run() clears running; the
		// calling thread blocks meanwhile. An interrupt stops the wait by clearing running.
		if (running) {
			// Stop the running Thread and wait for it to finish
			// before starting another one.
			stop();
			while (running) {
				try {
					Thread.sleep(10);
				} catch (Exception e) {
					running = false;
				}
			}
		}
		Thread t = new Thread(this);
		// Priority 2 is below Thread.NORM_PRIORITY (5), so the compute loop yields to the
		// interface.
		t.setPriority(COMPUTATION_PRIORITY);
		running = true;	// already, so that a start() before the thread runs waits for it
		t.start();
	}

	//----------------------------------------

	/** If we're 'running', gets this computation to stop. */
	public synchronized void stop() {
		// This only sets kill. runnit must check it and set killed, or run() reports the
		// computation as finished.
		kill = true;
	}

	/** The 'run' method is what the Thread calls when starting up
	 *  the computation. */
	public void run() {
		// Flags are reset on every run, so an earlier stop does not end this one.
		kill = false;
		killed = false;
		running = true;
		fireComputationStarted();
		start_time = System.currentTimeMillis();
		runnit();
		if (killed)	{
			fireComputationKilled();
		} else {
			fireComputationFinished();
		}
		// Cleared only after the finished or killed listeners return, so a start() waiting in its
		// loop resumes after them.
		running = false;
	}

	/** Does the actual work; subclasses override this method. */
	public void runnit() {
		System.out.println("Computation.runnit....Done!");
	}

	//----------------------------------------
	// Progress listeners
	//----------------------------------------

	/** Vector list of the ProgressListeners. */
	Vector progressListeners = new Vector();

	/** Adds a listener to the list. */
	public synchronized void addProgressListener(ProgressListener l) {
		// A progress listener is also registered as a computation listener. Removing it removes
		// both registrations.
		if (!progressListeners.contains(l)) {
			progressListeners.addElement(l);
			addComputationListener(l);
		}
	}

	/** Removes a listener from the list */
	public synchronized void removeProgressListener(ProgressListener l) {
		if (progressListeners.contains(l)) {
			progressListeners.removeElement(l);
			removeComputationListener(l);
		}
	}

	/** Postings the ShowProgressEvent(s). */
	public void fireShowProgress() {
		ProgressEvent e = null;
		// Builds one event with the current percent, elapsed time and estimated time to go.
		e = new ProgressEvent(this,getPercentComplete(),getTimeElapsed(),getTimeToGo());
		int size = progressListeners.size();
		for (int i = 0; i < size; i++) {
		    ProgressListener l = (ProgressListener)progressListeners.elementAt(i);
			l.showProgress(e);
		}
	}

	//----------------------------------------
	// Computation listeners
	//----------------------------------------

	/** Vector list of the ComputationListeners. */
	Vector computationListeners = new Vector();

	/** Adds a listener to the list. */
	public synchronized void addComputationListener(ComputationListener l) {
		if (!computationListeners.contains(l)) {
			computationListeners.addElement(l);
		}
	}

	/** Removes a listener from the list */
	public synchronized void removeComputationListener(ComputationListener l) {
		if (computationListeners.contains(l)) {
			computationListeners.removeElement(l);
		}
	}

	//----------------------------------------

	protected void fireComputationStarted() {
		fireComputationEvent(new ComputationEvent(this,this),1);
	}

	protected void fireComputationFinished() {
		fireComputationEvent(new ComputationEvent(this,this),2);
	}

	protected void fireComputationKilled() {
		fireComputationEvent(new ComputationEvent(this,this),4);
	}

	/** Postings the ComputationEvent(s); type 1 is started,
	 *  2 finished and 4 killed. */
	private void fireComputationEvent(ComputationEvent e, int type) {
		Vector tmp;
		synchronized (this) {
		    // Same snapshot rule as in AtomSource: listeners changed during delivery affect only
		    // later events.
		    tmp = (Vector)computationListeners.clone();
		}
		int size = tmp.size();
		for (int i = 0; i < size; i++) {
		    ComputationListener l = (ComputationListener)tmp.elementAt(i);
			// Types are 1 started, 2 finished, 4 killed. Any other value notifies nobody.
			if (type == 1) {
				l.computationStarted(e);
			} else if (type == 2) {
				l.computationFinished(e);
			} else if (type == 4) {
				l.computationKilled(e);
			}
		}
	}

}
