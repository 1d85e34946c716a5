/*
 * Keeps an energy value and a step size of 10^exponent as BigDecimals and lets arrow keys change
 * them. Up and down add or subtract the step, right makes the step ten times smaller and left
 * makes it ten times larger. Whenever the step changes, the energy is cut back to the step's
 * precision. Every energy change goes through setEnergy(BigDecimal), which marks the object
 * changed and notifies its Observers.
 */
package edu.bu.qsad.app.shooter;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Observable;

public class EnergySetter extends Observable implements KeyListener {
	private boolean debug=false;
	private BigDecimal energy=new BigDecimal("0.0");
	/**
	 * Kept equal to 10^exponent; the two start at 0.1 and -1.
	 */
	private BigDecimal precision=new BigDecimal("0.1");
	private int exponent=-1;
	
	/**
	 * Unlike the other setters, this truncates the energy to one decimal without notifying
	 * observers.
	 */
	public void reset() {
		exponent=-1;
		precision=new BigDecimal("0.1");
		energy=energy.setScale(1,BigDecimal.ROUND_DOWN);
	}

	public String formatEnergy() {
		return energy.toString();
	}
	
	public BigDecimal parseEnergy( String s ) throws Exception {
		throw new Exception("EnergySetter.parseEnergy: Not Implemented!");
	}
	
	public void incrementEnergy() throws Exception {
		setEnergy(energy.add(precision));
	}
	
	public void decrementEnergy() throws Exception {
		setEnergy(energy.subtract(precision));
	}
	
	public BigDecimal getEnergy() {
		return energy;
	}
	
	public void setEnergy( BigDecimal e ) throws Exception {
		energy = e;
		setChanged();
		notifyObservers();
	}
	
	public void setEnergy( double e ) throws Exception {
		BigDecimal bd = new BigDecimal(e);
		BigDecimal ebd;
		// A negative exponent rounds half-up to that many decimals, so 2.346 with exponent -2
		// gives 2.35; a positive exponent clears the low integer digits toward zero.
		if(exponent<0)
			ebd = bd.setScale(-exponent, BigDecimal.ROUND_HALF_UP);
		else if(exponent==0)
			ebd = bd.setScale(0, BigDecimal.ROUND_HALF_UP);  
		else {
			BigInteger bi = bd.toBigInteger();
			// For a negative value, adding |bi| mod 10^n moves toward zero: -237 with exponent 1
			// becomes -237 + 7 = -230, matching 237 -> 230 on the other branch.
			if(bi.signum()<0)
				ebd = new BigDecimal( bi.add(bi.abs().mod(new BigInteger("10").pow(exponent)) ));
			else
				ebd = new BigDecimal( bi.subtract(bi.mod(new BigInteger("10").pow(exponent)) ));
			ebd.setScale(0);
		}
		setEnergy(ebd);
	}
	
	public void setEnergy( String s ) throws Exception {
		setEnergy(new BigDecimal(s));
	}
	
	public int getExponent() {
		return exponent;
	}
	
	public void increasePrecision()  throws Exception {
		if(debug) {
			System.out.println("increasePrecision...");
			System.out.println("	exponent: "+exponent);
			System.out.println("	energy: "+energy+", "+energy.scale());
			System.out.println("	precision: "+precision+", "+precision.scale());
		}
		exponent--;
		precision=precision.movePointLeft(1);
		// movePointLeft raises the scale, so 10 becomes 1.0; resetting the scale keeps the step an
		// integer once exponent reaches 0.
		if(exponent<0)
			precision = precision.setScale(-exponent, BigDecimal.ROUND_DOWN);
		else
			precision = precision.setScale(0, BigDecimal.ROUND_DOWN);
		// The energy is truncated toward zero to the new step's decimals; going finer only appends
		// zeros, so 1.2 becomes 1.20.
		setEnergy(energy.setScale(precision.scale(), BigDecimal.ROUND_DOWN));
		if(debug) {
			System.out.println("	exponent: "+exponent);
			System.out.println("	energy: "+energy+", "+energy.scale());
			System.out.println("	precision: "+precision+", "+precision.scale());
		}
	}
	
	public void decreasePrecision() throws Exception {
		if(debug) {
			System.out.println("decreasePrecision...");
			System.out.println("	exponent: "+exponent);
			System.out.println("	energy: "+energy+", "+energy.scale());
			System.out.println("	precision: "+precision+", "+precision.scale());
		}
		exponent++;
		precision=precision.movePointRight(1);
		if(exponent<0)
			precision = precision.setScale(-exponent, BigDecimal.ROUND_DOWN);
		else
			precision = precision.setScale(0, BigDecimal.ROUND_DOWN);

		BigDecimal ebd = null;

		// Above exponent 0 the energy is cut toward zero to a multiple of 10^exponent, so 237 at
		// exponent 2 becomes 200; at 0 or below it is truncated to -exponent decimals, so 1.27 at
		// exponent -1 becomes 1.2.
		if(exponent>0) {
			BigInteger bi = energy.toBigInteger();
			
			if(bi.signum()<0)
				ebd = new BigDecimal( bi.add(bi.abs().mod(new BigInteger("10").pow(exponent)) ));
			else
				ebd = new BigDecimal( bi.subtract(bi.mod(new BigInteger("10").pow(exponent)) ));

			ebd.setScale(0);
			
			setEnergy(ebd);
		}
		else if(exponent==0)
				setEnergy(energy.setScale(0, BigDecimal.ROUND_DOWN));
			else
				setEnergy(energy.setScale(-exponent, BigDecimal.ROUND_DOWN));

		if(debug) {
			System.out.println("	exponent: "+exponent);
			System.out.println("	energy: "+energy+", "+energy.scale());
			System.out.println("	precision: "+precision+", "+precision.scale());
		}
	}
	
	public BigDecimal getPrecision() {
		return precision;
	}

	public void keyPressed( KeyEvent evt ) {
		if(debug)
			System.out.println("EnergySetter.keyPressed: "+evt);
			
		try {
			// Other keys are ignored; any exception from the energy update is logged, not
			// rethrown.
			switch(evt.getKeyCode()) {
				case KeyEvent.VK_UP:
					incrementEnergy();
					break;
				case KeyEvent.VK_DOWN:
					decrementEnergy();
					break;
				case KeyEvent.VK_LEFT:
					decreasePrecision();
					break;
				case KeyEvent.VK_RIGHT:
					increasePrecision();
					break;
			}
		}
		catch( Exception e ) {
			System.err.println("EnergySetter arrow key error: "+e);
			e.printStackTrace();
		}
	}

	public void keyReleased( KeyEvent evt ) {
		if(debug)
			System.out.println("EnergySetter.keyReleased: "+evt);
	}

	public void keyTyped( KeyEvent evt ) {
		if(debug)
			System.out.println("EnergySetter.keyTyped: "+evt);
	}

}
