/*
 * Holds one chunk of integration handed to a ThreadWeight: the start and end corners of a box, the
 * density function and the step d. ThreadManager fills it through the two-argument constructor and
 * the point setters before marking the thread SET.
 */
package ppr.threads.app;

import ppr.threads.inteface.Ro;

/**
 * Popisuje rozsah prace, kterou ma vlakno provadet
 * 
 * 
 */
public class Work {
  
  private Point3D startPoint = null;
  
  private Point3D endPoint = null;
  
  private Ro ro = null;
  
  private float d;
  
  public Work() {
    
  }
  
  public Work(Ro ro, float d) {
    this.ro = ro;
    this.d = d;
  }

  public float getD() {
    return d;
  }

  public void setD(float d) {
    this.d = d;
  }

  public Point3D getEndPoint() {
    return endPoint;
  }

  public void setEndPoint(Point3D endPoint) {
    this.endPoint = endPoint;
  }

  public Ro getFncRo() {
    return ro;
  }

  public void setFncRo(Ro ro) {
    this.ro = ro;
  }

  public Point3D getStartPoint() {
    return startPoint;
  }

  public void setStartPoint(Point3D startPoint) {
    this.startPoint = startPoint;
  }
  
}
