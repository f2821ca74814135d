package bin;

/** WorkerMinMax
 * 
 * <B>Description:</B> Find min and max value of brightness in the image
 * 
 */

public class WorkerMinMax extends Thread {
	private Farmer f;
	/**
	 * Extremes for this thread only; setMinMax merges them into the Farmer's.
	 */
	private int min, max;
	
	public WorkerMinMax (Farmer f){
		this.f = f;
	}
	
	/** Set min and max
	 * @param min Minimal brightness
	 * @param max Maximal brightness
	 */
	public void setMinMax (int min, int max){
		this.min = min;
		this.max = max;
	}
	
	/** Run the thread
	 */
	public void run(){
		while(f.wait_for_work()) // the worker takes parts of the work by itself
		{
			Part p;
			do{
				p=f.get_work();
				
				if(!p.empty()){
					for (int i=p.start; i < p.end; i++){
						if(p.data[i]<min){
							min=p.data[i];
						}else if(p.data[i]>max){
							max=p.data[i];
						}					
					}	
					
					yield();// gives the other threads a chance to run
				}
			} while(!p.empty());
		
			// Each thread reports once. The Farmer waits until all p have reported, then stops
			// them all.
			f.setMinMax(min, max);
		}
	}
}
