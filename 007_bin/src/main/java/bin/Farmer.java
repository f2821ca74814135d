package bin;

/** Farmer-Worker model
 * 
 * <B>Description:</B> Farmer pass the work to his workers.
 * 
 */
public class Farmer {
	/**
	 * -1 marks k, p and step as unset; Form.convert replaces each -1 with a default before calling
	 * convert.
	 */
	private int k = -1, p = -1, barrier_cnt, step = -1;
	private int min, max, next_index;
	private boolean is_work, stop_workers;
	
	private int[] img;
	private WorkerMinMax[] workersMM;
	private Worker[] workers; 
		
	/** Does nothing; the workers are created in convert().
	 */
	public void InitWorkers() {
	}
	
	/** Set the k (max value of the brightness)
	 * @param k New k
	 */
	public void setK(int k) {
		this.k = k;
	}
	
	/** Return the max brightness value
	 * @return Max brightness 
	 */
	public int getK() {
		return this.k;
	}
	
	/** Set the amount of work that a worker will process at once
	 * @param s
	 */
	public void setStep(int s) {
		this.step = s;
	}
	
	public int getStep() {
		return this.step;
	}
	
	/** Return max brightness value of the image
	 * @return Max brightness
	 */
	public int getMax() {
		return this.max;
	}
	
	/** Return min brightness value of the image
	 * @return Min brightness
	 */
	public int getMin() {
		return this.min;
	}
	
	/** Set p (parallel processes count)
	 * @param p count
	 */
	public void setP(int p) {
		this.p = p;
	}
	
	/** Return count of parallel processes
	 * @return p count
	 */
	public int getP() {
		return this.p;
	}
	
	/** Set image values
	 * @param img Image
	 */
	public void setImg(int[] img) {
		this.img = img;
	}
	
	/** Release waiting threads and stop them
	 * @return 0
	 */
	public synchronized int stop (){
		stop_workers = true;
		notifyAll();
		return 0;
	}
	
	/** In case we have some work prepared
	 * (settings from main thread properly set)
	 * @return true if there is any work for worker
	 */
	public synchronized boolean wait_for_work (){
		// An interrupt is swallowed and the loop simply waits again until work or a stop request
		// arrives.
		while (!is_work && !stop_workers){
			try{
				wait();
			}catch(InterruptedException e){}
		}
		if(stop_workers)
			return false;
		else
			return true;
	}
	
	/** Get more work for the worker
	 * @return Part of the image to be computed
	 */
	public synchronized Part get_work() {
		// With step 1000 and 2500 values, calls return [0,1000), [1000,2000), [2000,2500), then
		// parts starting and ending at img.length.
		int end_of_part = next_index + step;
		
		/* The last part ends at the end of the image */
		if (end_of_part >= img.length ) {
			end_of_part = img.length;
		}
		
		Part part = new Part( img, next_index, end_of_part); /* Def. part of img*/
		next_index = end_of_part; /* Next time process new part */
	
		return part;
	}
	
	/** Set minimum and maximum brightness of the image (array)
	 * @param res_min Minimal brightness
	 * @param res_max Maximal brightness
	 */
	public synchronized void setMinMax (int res_min, int res_max){
		if (res_min < min)
			min = res_min;
		if (res_max > max)
			max = res_max;
		
		// Each thread arrives here once and blocks until all p have reported; the last arrival
		// wakes the others through notifyAll.
		barrier_cnt++;
		
		/* Barrier synchronization */
		while (barrier_cnt <p ){
			try{
				wait();
			}catch(InterruptedException e){}
		}	
				
		is_work = false; // No more work for WorkerMinMax
		notifyAll(); // notify other threads
		
		/* Close all WorkerMinMax threads */
		stop();		
	}
	
	/** Function for work synchronization */
	public synchronized void inc () {
		barrier_cnt++;
		
		/* Barrier synchronization */
		while (barrier_cnt < p){
			try{
				wait();
			}catch(InterruptedException e){}
		}	
				
		is_work=false; // No more work for Worker
		
		// The notifyAll inside stop() is what releases the threads still waiting in the barrier
		// above.
		stop();
	}
	
	/** Main function for brightness conversion image
	 * @param img Image
	 */
	public void convert(int[] img) {
		/* Init of work */
		min = img[0];
		max = img[0];
		is_work = true;
		stop_workers = false;
		barrier_cnt = 0;
		this.img = img;
		next_index = 0;
		
		// Fewer threads when there are fewer parts than p: 2500 values with step 1000 give 3
		// parts, so p 5 drops to 3. The reduced p stays set for later conversions.
		if ((img.length / step + 1) <  p){
			if (img.length % step == 0)
				p = img.length / step;
			else
				p = img.length / step + 1; 
		}
		
		// The min/max phase is joined completely before the second phase starts, because the
		// conversion reads the final getMin and getMax.
		workersMM = new WorkerMinMax[p];
		
		/* Create first part (find min and max brightness values) */
		for (int i=0; i < p; i++) {
			workersMM[i] = new WorkerMinMax (this);
			workersMM[i].setMinMax(min, max);
			workersMM[i].start();
		}		
		
		try {
			for (int i=0; i < workersMM.length; i++)
				workersMM[i].join();
		} catch(Exception e) {}
		
		/* Init (once again) for second part of the job */
		stop_workers = false;
		barrier_cnt = 0;
		next_index = 0;
		is_work = true;
		
		workers = new Worker[p];
		
		/* Create second part (counting the brightness)*/
		for (int i=0; i < p; i++) {
			workers[i] = new Worker (this);
			workers[i].start();
		}		
		
		try {
			for (int i=0; i < workers.length; i++)
				workers[i].join();
		} catch(Exception e) {}
	}
}
