/**
 * Computes the weight of one box slice by summing density times cell volume over a grid, driven by
 * a state field that the Farmer thread sets and polls. initWorkerData stores the bounds, steps and
 * density type, zeroes partWeight and sets WAITING, and setComputing then moves the state to
 * WORKING. run loops until the state is DEAD and calls computePartWeight whenever it sees WORKING.
 * That call ends by setting DONE, so the Farmer collects partWeight and assigns the next slice.
 */
public class Worker extends Thread {
    
    /**
     * WAITING lasts only between initWorkerData and setComputing inside one Farmer call; the
     * Farmer acts on IDLE, DONE and DEAD.
     */
    public static final int IDLE=0;
    public static final int WAITING=1;
    public static final int WORKING=2;
    public static final int DONE=3;
    public static final int DEAD=4;
    
    private int myId;
    // stav cteny a meneny z vlakna farmera i workera
    private volatile int currentState;
    private double fromX;
    private double fromY;
    private double fromZ;
    private double toX;
    private double toY;
    private double toZ;
    private double dx;
    private double dy;
    private double dz;
    private int functionType;
    private double partWeight;
    
    public Worker(int myId){
        this.myId=myId;
        currentState=IDLE;
        partWeight=0.0;
        fromX=0.0;
        fromY=0.0;
        fromZ=0.0;
        toX=0.0;
        toY=0.0;
        toZ=0.0;
    }
    

    public int getCurrentState(){
        return currentState;
    }
    
    public double getPartWeight(){
        return partWeight;
    }

    public void setPartWeight(double partWeight) {
        this.partWeight = partWeight;
    }
    
    public int getMyId(){
        return myId;
    }
    
    public String toString(){
        return "Worker "+myId+" - stav: "+currentState+", spoctena hmotnost = "+partWeight;
    }
    
    public void initWorkerData(double fromX, double fromY, double fromZ, double toX,
            double toY, double toZ, double dx, double dy, double dz, int functionType){
            this.fromX=fromX;
            this.fromY=fromY;
            this.fromZ=fromZ;
            this.toX=toX;
            this.toY=toY;
            this.toZ=toZ;
            this.dx=dx;
            this.dy=dy;
            this.dz=dz;
            this.functionType=functionType;
            partWeight=0.0;
            currentState=WAITING;
    }
    
    public void endWork(){
            currentState=DEAD;
    }
    
    public void setComputing(){
            currentState=WORKING;
    }
    
    private double computeRo(double x, double y, double z){
        double ro=0.0;
        
        // A functionType outside 0 to 2 leaves the density at 0.
        switch(functionType){
            case 0:
                ro=Funkce.ro1(x, y, z);
                break;
            case 1:
                ro=Funkce.roX(x, y, z);
                break;
            case 2:
                ro=Funkce.roXYZ(x, y, z);
                break;
        }
        
        return ro;
    }
    
    public void computePartWeight(){
            // A cell is taken whenever it starts before toX, and the last cell is cut at toX, toY
            // and toZ when the extent is not a multiple of the step.
            for(double i=fromX; i<toX; i+=dx){
                for(double j=fromY; j<toY; j+=dy){
                    for(double k=fromZ; k<toZ; k+=dz){
                        // With fromX 0, toX 1 and dx 0.4 the cells start at 0, 0.4 and 0.8, and
                        // the last cell's width is min(0.4, about 0.2), so it is about 0.2.
                        double cx=Math.min(dx, toX-i), cy=Math.min(dy, toY-j), cz=Math.min(dz, toZ-k);
                        // Each cell adds its volume times the density at its centre, which is a
                        // midpoint rule.
                        partWeight+=((cx*cy*cz)*computeRo((i+cx/2), (j+cy/2), (k+cz/2)));
                    }
                }
            }
            currentState=DONE;
    }
    
    public void run(){
        super.run();
        System.out.println("Worker "+myId+" bezi.");
        // Polls the volatile state without waiting; it sees DEAD only after the Farmer calls
        // endWork.
        while(currentState!=DEAD){
            if(currentState==WORKING){
                computePartWeight();
            }
        }
        System.out.println("Worker "+myId+" konci.");
    }
    
}
