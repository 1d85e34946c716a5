package qsad.components;

import java.util.EventObject;

/**
 * A ProgressEvent is passed to each ProgressListener to report the
 * progress of a task.
 * 
 */
public class ProgressEvent extends EventObject {

  private int percent_complete = 0;
  private long time_elapsed = 0;
  private long time_to_go = 0;

  public ProgressEvent(Object source) {
    super(source);
  }

  public ProgressEvent(Object source, int pc, long te, long ttg) {
    super(source);
    percent_complete = pc;
    time_elapsed = te;
    time_to_go = ttg;
  }

  public int getPercentComplete() { return percent_complete; }

  public long getTimeElapsed() { return time_elapsed; }

  public long getTimeToGo() { return time_to_go; }

  public String formatTimeToGo(long ms) {
    if (ms < 0) {
      return "?";
    } else {
      String              rvalue           = "";
      long                seconds          = ms/1000;

      
      long                sec              = seconds%60;
      long                min              = (seconds/60)%60;
      long                hr               = (seconds/60)/60;
      if (hr > 0) rvalue += ""+hr+":";
      rvalue += ""+min+":";
      if (sec/10 == 0) rvalue += "0";
      rvalue += ""+sec;

      return rvalue;
    }
  }

}
