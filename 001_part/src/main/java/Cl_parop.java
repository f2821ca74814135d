/**
 * Monitor of Program. Its n_proc worker threads wait in it for a job, take the job's random
 * points in parts, and op waits until all of them have met at the end of the job.
 */
class Cl_parop {

  private int     n_proc;
  private int     precision;
  private VypData data;
  private int     job;        // number of the job handed out last
  private int     remaining;  // points of the job not yet taken
  private int     part;       // points taken at once
  private int     finished;   // workers done with the job
  private double  koef;       // largest koef of the job
  private boolean stop_workers;

  public Cl_parop(int n_proc, int precision) {

    this.n_proc = n_proc;
    this.precision = precision;
    for (int i = 0; i < n_proc; i++)
      new Worker().start();

  }

  /** Hands the job of m points over data to the workers and waits until they are done.
   * @return the largest slope coefficient found
   */
  public synchronized double op(int m, VypData data) {
    this.data = data;
    remaining = m;
    part = Math.max(1, m / (10 * n_proc));
    finished = 0;
    koef = 0.0;
    job++;
    notifyAll();
    while (finished < n_proc) {
      try {
        wait();
      } catch (InterruptedException e) {}
    }
    return koef;
  }

  /** Releases the waiting workers and ends them
   * @return 0
   */
  public synchronized int stop() {
    stop_workers = true;
    notifyAll();
    return 0;
  }

  /** Waits until a job newer than done_job is handed out
   * @return its number, or -1 once the monitor is stopped
   */
  private synchronized int wait_for_work(int done_job) {
    while (job == done_job && !stop_workers) {
      try {
        wait();
      } catch (InterruptedException e) {}
    }
    return stop_workers ? -1 : job;
  }

  /** @return how many points the worker takes now, 0 when the job is used up */
  private synchronized int get_work() {
    int count = Math.min(part, remaining);
    remaining -= count;
    return count;
  }

  private synchronized void finish(double max) {
    if (max > koef)
      koef = max;
    finished++;
    notifyAll();
  }

  private class Worker extends Thread {

    public void run() {
      int my_job = 0;
      while ((my_job = wait_for_work(my_job)) >= 0) {
        Obdelnik oblast = data.oblast;
        Plocha   B = new Plocha(data.fce);
        double   deltaX = oblast.intervalX.length()/precision;
        double   deltaY = oblast.intervalY.length()/precision;
        double   max = 0.0;
        int      count;
        while ((count = get_work()) > 0) {
          for (int i = 0; i < count; i++) {
            double x = Math.random()*oblast.intervalX.length()+oblast.intervalX.beg();
            double y = Math.random()*oblast.intervalY.length()+oblast.intervalY.beg();
            double talfa = (B.fce(x + deltaX, y) - B.fce(x, y))/deltaX;
            double tbeta = (B.fce(x, y + deltaY) - B.fce(x, y))/deltaY;
            max = Math.max(max, Math.sqrt(talfa*talfa+tbeta*tbeta));
          }
        }
        finish(max);
      }
    }

  }

}
