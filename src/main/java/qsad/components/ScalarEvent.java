package qsad.components;

import java.util.EventObject;

/**
 * A scalar value sent by a meter or an editor to its ScalarListeners,
 * with whether the value is still being dragged.
 */
public class ScalarEvent extends EventObject
{
	protected double value;
	protected boolean dragging;

	public ScalarEvent(Object source, double value, boolean dragging)
	{
		super(source);
		this.value = value;
		this.dragging = dragging;
	}

	public double getValue()	{ return value; }

	public boolean isDragging()	{ return dragging; }
}
