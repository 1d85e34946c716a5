/*
 * Exposes Observable's protected setChanged so that notifyObservers actually delivers.
 */
package edu.bu.qsad.viewer3d;

import java.util.Observable;

class SPEObservable extends Observable {
	public void setC() {
		setChanged();
	}
}
