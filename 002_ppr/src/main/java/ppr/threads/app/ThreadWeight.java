package ppr.threads.app;

/**
 * Vlakno pocitajici jeden kus prace
 * 
 * 
 */
public class ThreadWeight extends Thread {

  /** Read and written by both the manager and this thread, so every change is seen at once. */
  private volatile StateWork stateThread = null;

  private Result result = null;

  private Work work = null;

  public ThreadWeight() {
    this.stateThread = StateWork.NEW;
  }

  /**
   * Loops until the state is DIE. On SET it computes the chunk, sets COUNTED and then keeps
   * polling until the manager changes the state.
   */
  public void run() {
    // vlakno pobezi, dokud nebude nastaven stav DIE
    while (getStateThread().compareTo(StateWork.DIE) != 0) {
      if (getStateThread().compareTo(StateWork.SET) == 0) {
        float weight = 0; // hmotnost pocitaneho kusku
        result = new Result();
        result.setTimeStart(System.currentTimeMillis());
        // vypocet hmotnosti pro dany interval
        for (float x = work.getStartPoint().getX(); x < work.getEndPoint().getX(); x += work.getD()) {
          for (float y = work.getStartPoint().getY(); y < work.getEndPoint().getY(); y += work.getD()) {
            for (float z = work.getStartPoint().getZ(); z < work.getEndPoint().getZ(); z += work.getD()) {
              float dX = work.getD();
              float dY = work.getD();
              float dZ = work.getD();
              // kontrola, jestli nejsem za hranicemi
              if (x + work.getD() > work.getEndPoint().getX()) {
                dX = work.getEndPoint().getX() - x;
              }
              if (y + work.getD() > work.getEndPoint().getY()) {
                dY = work.getEndPoint().getY() - y;
              }
              if (z + work.getD() > work.getEndPoint().getZ()) {
                dZ = work.getEndPoint().getZ() - z;
              }
              // hmotnost += Ro(x + dx / 2, y + dy / 2, z + dz / 2) * dx * dy * dz
              weight += dX * dY * dZ * work.getFncRo().getRo(x + dX / 2, y + dY / 2, z + dZ / 2);
            }
          }
        }
        result.setValue(weight); // nastavim vypocitanou hmotnost
        result.setTimeEnd(System.currentTimeMillis());
        // COUNTED is set only after value and end time are stored, so the manager reads a
        // filled-in Result.
        setStateWork(StateWork.COUNTED);
      }
      try {
        // Pause between state polls. An interrupt is ignored and polling continues.
        Thread.sleep(0);
      } catch (InterruptedException ignore) {
      }
    }
  }

  public StateWork getStateThread() {
    return stateThread;
  }

  public void setStateWork(StateWork stateThread) {
    synchronized (stateThread) {
      this.stateThread = stateThread;
    }
  }

  public Result getResult() {
    return result;
  }

  public void setWork(Work work) {
    this.work = work;
  }

}
