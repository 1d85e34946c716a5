/*
 * Callback that receives each ScalarEvent when a scalar value changes.
 */
package qsad.components;

import java.util.EventListener;

public interface ScalarListener extends EventListener
{
	public void valueChanged(ScalarEvent se);
}
