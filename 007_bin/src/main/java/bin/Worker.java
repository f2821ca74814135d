package bin;

/** Worker
 * 
 * <B>Description:</B> Convert the image into the interval <0,k>
 * 
 */

public class Worker extends Thread {
	private Farmer f;
	
	public Worker (Farmer f){
		this.f = f;
	}
	
	/** Run the thread
	 */
	public void run(){
		while(f.wait_for_work())
		{
			Part p;
			do{
				p = f.get_work();
				if(!p.empty()){
					for (int i=p.start; i < p.end; i++){
						// Maps [min,max] onto [0,k]: with min 20, max 220 and k 150, the value 120
						// gives 100*150/200 = 75.
						p.data[i] = (int)((double)((p.data[i]-f.getMin())*f.getK())/(double)(f.getMax()-f.getMin()));
					}				
					yield();// gives the other threads a chance to run
				}
			} while(!p.empty());
			
			// Joins the barrier once the image is used up; inc() then stops all workers.
			f.inc();	
		}
	}
}
