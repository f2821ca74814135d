/**
 * Splits a box, whose extents come from zpracovani.getKvadr().getX(), getY() and getZ(), into
 * slices along X, hands them to Worker threads in turn, and sums the weights they report. The
 * constructor builds getThreadCount() workers. run starts them, then polls their states in a loop
 * and gives any IDLE or DONE worker the next slice through the synchronized assignToWorkerAt. Each
 * call moves assignedTotal on by getAssignedPart() until it reaches 1, and after that it marks the
 * asking worker DEAD. Once every worker is DEAD, run stores System.nanoTime() and clears
 * computing, which other threads can read through the getters.
 */
public class Farmer extends Thread {
    
    
    /**
     * Share of the X extent that counts as fully handed out; assignedTotal is compared with it and
     * set to it after the last slice.
     */
    private final double ASSIGNED_DONE=1.0;
    // Sums of parts such as 0.1 may fall just below 1; a rest smaller than this is no new slice.
    private final double ROUNDING=1e-9;
    
    private Zpracovani zpracovani;
    private Worker[] workers;
    private double finalWeight;
    /**
     * Fraction of the X extent already given to workers, from 0 up to exactly 1.0 after the last
     * slice.
     */
    private double assignedTotal;
    private boolean computing;
    private long nanosecs;
    
    public Farmer(Zpracovani zpracovani){
        this.zpracovani=zpracovani;
        workers=new Worker[this.zpracovani.getThreadCount()];
        finalWeight=0.0;
        assignedTotal=0.0;
        computing=true;
        nanosecs=0;
        initAllWorkers();
    }

    public long getNanosecs() {
        return nanosecs;
    }

    public void setNanosecs(long nanosecs) {
        this.nanosecs = nanosecs;
    }

    public boolean isComputing() {
        return computing;
    }

    public void setComputing(boolean computing) {
        this.computing = computing;
    }
    
    public Worker getWorkerAt(int index){
        return workers[index];
    }
    
    public void setWorkerAt(int index, Worker worker){
        workers[index]=worker;
    }
    
    public Zpracovani getZpracovani(){
        return zpracovani;
    }

    public double getFinalWeight() {
        return finalWeight;
    }
    
    public void incFinalWeight(double weight){
        finalWeight+=weight;
    }

    public double getAssignedTotal() {
        return assignedTotal;
    }
    
    public void incAssignedTotal(double part){
        assignedTotal+=part;
    }
    
    public String toString(){
        return "Farmer: mezivysledek hmotnosti = "+finalWeight;
    }
    
    public String toStringFinal(){
        return "Farmer: vysledna hmotnost = "+finalWeight;
    }
    
    
    public void initAllWorkers(){
        for(int i=0; i<zpracovani.getThreadCount(); i++){
            workers[i]=new Worker(i);
        }
    }
    
    private synchronized void assignToWorkerAt(int index){
        //tohle provadi farmer a je to synchronize, proto by v tom
        //nemelo byt zadne scekavani
        if(assignedTotal<ASSIGNED_DONE){
            // With part 0.3 and X 10 the slices are 0 to 3, 3 to 6 and 6 to 9; then 0.9 + 0.3
            // reaches 1, so the last worker gets 9 to 10 and the total is set to exactly 1 rather
            // than 1.2.
            if(assignedTotal+zpracovani.getAssignedPart()>=ASSIGNED_DONE-ROUNDING){ //poslednimu uz zbyva do 1
                workers[index].initWorkerData(assignedTotal*zpracovani.getKvadr().getX(), 0, 0, zpracovani.getKvadr().getX(), zpracovani.getKvadr().getY(), zpracovani.getKvadr().getZ(),
                                           zpracovani.getDx(), zpracovani.getDy(), zpracovani.getDz(), zpracovani.getFunctionType());
                workers[index].setComputing();
                assignedTotal=ASSIGNED_DONE;
            }
            else{
                workers[index].initWorkerData(assignedTotal*zpracovani.getKvadr().getX(), 0, 0, (assignedTotal+zpracovani.getAssignedPart())*zpracovani.getKvadr().getX(), zpracovani.getKvadr().getY(), zpracovani.getKvadr().getZ(),
                                           zpracovani.getDx(), zpracovani.getDy(), zpracovani.getDz(), zpracovani.getFunctionType());
                workers[index].setComputing();
                assignedTotal+=zpracovani.getAssignedPart();
            }
        }
        else workers[index].endWork();
    }
    
    public void run(){
        super.run();
        int busy=1;
        
        //Spusteni workeru
        for(int i=0; i<workers.length; i++){
            workers[i].start();
        }
        
        //Konecny stroj farmera
        while(busy!=0){
            busy=0;
            for(int i=0; i<workers.length; i++){
                // The loop ends only when every worker is DEAD, and a worker becomes DEAD only by
                // asking once more after assignedTotal has reached 1.
                if(workers[i].getCurrentState()!=Worker.DEAD){
                    busy=1;
                    if(workers[i].getCurrentState()==Worker.IDLE){
                        assignToWorkerAt(i);
                    }
                    if(workers[i].getCurrentState()==Worker.DONE){
                        // The weight is collected before reassigning because initWorkerData resets
                        // partWeight to zero.
                        finalWeight+=workers[i].getPartWeight();
                        assignToWorkerAt(i);
                    }
                }
            }
        }
        
        // A raw System.nanoTime() reading, meaningful only when subtracted from another nanoTime
        // value.
        setNanosecs(System.nanoTime());
        computing=false;
        
        System.out.println("farmer konci");
        
    }
    
}
