package ppr.threads.app;

import java.util.ArrayList;

/**
 * Thread pro spravu vlaken, zpracovani vysledku, atd...
 * 
 * 
 */
public class ThreadManager extends Thread {

  /** trida obsahuje vsechny parametry aplikace */
  private Parameters parameters = null;
  /** jednotliva vlakna provadejici integraci */
  private ArrayList<ThreadWeight> threads = null;
  /** doba spusteni vseho poctu vlaken */
  private long startTime = 0;
  /** doba dokonceni vypoctu */
  private long endTime = 0;
  /** procento jiz pridelene prace */
  private float countedWork = 0;
  /** soucet hmotnosti spoctenych vlaken */
  private float totalWeight = 0;

  public ThreadManager(Parameters parameters) {
    this.parameters = parameters;
  }

  /**
   * Busy-polls all workers, handing out chunks until 100 % is assigned. Each worker is then set to
   * DIE on its next NEW or COUNTED state, and the loop ends when all are DIE.
   */
  public void run() {
    createThreads();
    startThreads();
    int deadThred = 0;
    // Taken after all threads are started, so thread startup is not timed.
    startTime = System.currentTimeMillis();
    // A worker in DIE matches no case, so each one adds to deadThred only once.
    while (deadThred < threads.size()) {
      for (ThreadWeight threadWeight : threads) {
        switch (threadWeight.getStateThread()) {
          // There is no break: after its result is added, the worker falls into NEW and in the
          // same pass gets the next chunk or is retired.
          case COUNTED: // vlakno spocetlo - vysledek odeslan
            Result result = threadWeight.getResult();
            totalWeight += result.getValue();

          case NEW:
            if (countedWork < 100) { // nastavim praci, kterou ma pocitat
              setWork(threadWeight);
            } else { // vsechna prace pridelena - vlakno ukoncim
              threadWeight.setStateWork(StateWork.DIE);
              deadThred++;
            }
        }
      }
    }
    // praca dokonena
    endTime = System.currentTimeMillis();
  }
  
  /**
   * Nastaveni prace pro vlakno
   * @param threadWeight - vlakno, ktere bude pocitat danou cast prace
   */
  private void setWork(ThreadWeight threadWeight) {
    // Only x is split. End y and z are the full extents, and start y and z keep the Point3D
    // defaults.
    Work work = new Work(parameters.getRo(), parameters.getD());
    // rozmezi prace, kterou dostane vlakno pridelena
    Point3D startPoint = new Point3D();
    Point3D endPoint = new Point3D();
    // With x = 2 and part = 30, the chunks cover 0–0.6, 0.6–1.2, 1.2–1.8, then 1.8–2 after
    // countedWork is clamped.
    startPoint.setX((parameters.getX()) * (countedWork / 100));
    if (countedWork + parameters.getPart() <= 100) {
      countedWork += parameters.getPart();
    } else {
      // The clamp makes the last chunk end exactly at x.
      countedWork = 100;
    }
    endPoint.setX((parameters.getX()) * (countedWork / 100));
    endPoint.setY(parameters.getY());
    endPoint.setZ(parameters.getZ());
    // nastavim bod zacatku integrace
    work.setStartPoint(startPoint);
    // nastavim bod konce integrace
    work.setEndPoint(endPoint);
    threadWeight.setWork(work);
    // Work is attached before the state becomes SET, because the worker starts computing as soon
    // as it reads SET.
    threadWeight.setStateWork(StateWork.SET);
  }

  /**
   * Vytvoreni vlaken
   */
  private void createThreads() {
    threads = new ArrayList<ThreadWeight>();
    for (int i = 0; i < parameters.getCountThreads(); i++) {
      threads.add(new ThreadWeight());
    }
  }

  private void startThreads() {
    for (ThreadWeight threadWeight : threads) {
      threadWeight.start();
    }
  }

  public long getEndTime() {
    return endTime;
  }

  public long getStartTime() {
    return startTime;
  }

  public float getTotalWeight() {
    return totalWeight;
  }
}
