/*
 * Holds one piece of work's float value and its start and end times; the times can be set but
 * never read back here.
 */
package ppr.threads.app;

/**
 * Vysledek jednoho kusu prace: hmotnost a doba vypoctu
 * 
 */
public class Result {

  private long timeStart;

  private long timeEnd;

  private float value;

  public void setTimeStart(long timeStart) {
    this.timeStart = timeStart;
  }

  public void setTimeEnd(long timeEnd) {
    this.timeEnd = timeEnd;
  }

  public float getValue() {
    return value;
  }

  public void setValue(float value) {
    this.value = value;
  }

}
