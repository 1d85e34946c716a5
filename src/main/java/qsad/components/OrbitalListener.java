/*
 * Receives OrbitalEvents through five callbacks: creation, change, selection, deselection and
 * destruction of an orbital.
 */
package qsad.components;

import java.util.EventListener;

public interface OrbitalListener extends EventListener {

  public void orbitalCreated(OrbitalEvent e);
  public void orbitalChanged(OrbitalEvent e);
  public void orbitalSelected(OrbitalEvent e);
  public void orbitalDeselected(OrbitalEvent e);
  public void orbitalDestroyed(OrbitalEvent e);
  
}
