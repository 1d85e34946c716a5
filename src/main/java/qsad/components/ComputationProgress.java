/*
 * Shows a Computation's progress as a label above a 0–100 meter, with a Cancel button to its
 * right. showProgress moves the meter and, once enough time has passed, shows an estimated time to
 * go. The started, finished and killed callbacks set the label text and snap the meter. Cancel
 * stops the computation given to the constructor or to setComputation.
 */
package qsad.components;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
    Listens for events from a <code>Computation</code>,
 	displays a progress bar, and permits cancellation.

*/


public class ComputationProgress extends Panel implements ProgressListener
{
   Label label = new Label("Label");
   Meter meter = null;
   Button cancel_button = null;
   Computation computation = null;

   public ComputationProgress()
   {
      this((Computation)null);
   }

   public ComputationProgress(Computation computation)
   {
      this.computation = computation;

      // This label is replaced again when the panel is laid out below, so setLabel and the
      // callbacks write to the label added at the North edge.
      label = new Label("");

      meter = new Meter();
      // The range matches percentages, so showProgress can pass percent complete straight through.
      meter.setRange(0.0,100.0);
      meter.setScreenSize(200);
      meter.setIsFilled(true);
      meter.setBarColor(Color.blue);
      meter.setOrientation(1);
      meter.setShowLabels(false);
      meter.setShowMajorTics(true);
      meter.setShowMinorTics(false);
      meter.setLabelLocation(5);

      cancel_button = new Button("Cancel");
      cancel_button.addActionListener
                          (
                           new ActionListener()
                           {
                              public void actionPerformed(ActionEvent event)
                              {
                                 stop();
                              }
                           }
                          );

      setLayout(new BorderLayout());
      add("North", label = new Label("Computation % complete"));
      add("Center", meter);
      add("East", cancel_button);
   }

   public void setLabel(String text)
   {
      label.setText(text);
   }

   public void setComputation(Computation computation)
   {
      this.computation = computation;
   }

   private void stop()
   {
      // With no computation set, the Cancel button does nothing.
      if (computation != null)
         computation.stop();
   }

   public void showProgress(ProgressEvent event)
   {
      int percentDone = event.getPercentComplete();
      long tme = event.getTimeElapsed();

      // only estimate the remaining time once some progress has been made
      if (percentDone > 0 && tme > 500)
      {
         // The time-to-go text replaces the label only once progress is above zero and elapsed
         // time exceeds 500. Before that, the label keeps its previous text.
         String label = event.formatTimeToGo(event.getTimeToGo());
         this.label.setText(label);
      }

      meter.setValue(percentDone);
   }

   public void computationStarted(ComputationEvent event)
   {
      label.setText("Started ...");
      meter.setValue(0.0);
   }

   public void computationFinished(ComputationEvent event)
   {
      label.setText("Done!");
      meter.setValue(100.0);
   }

   public void computationKilled(ComputationEvent event)
   {
      label.setText("Killed");
      // Leaves the meter at whatever percentage the computation had reached when it was stopped.
      meter.setValue(event.getComputation().getPercentComplete());
   }
}
