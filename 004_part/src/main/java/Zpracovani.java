/**
 * Holds the settings the Farmer reads: the Kvadr, the worker count, the density type, the fraction
 * of X given per slice and the grid steps. The constructor takes only the Kvadr, so every other
 * value is set through setters, and checkAttributes tests them together.
 */
public class Zpracovani {
    private int threadCount;
    private int functionType;
    /**
     * Fraction of the X extent per slice, in (0, 1]; 0.25 gives four slices and 0.3 gives three
     * slices plus a shorter last one.
     */
    private double assignedPart;
    private double dx;
    private double dy;
    private double dz;
    private Kvadr kvadr;
    
    public Zpracovani(Kvadr kvadr){
        this.kvadr=kvadr;
    }

    public double getAssignedPart() {
        return assignedPart;
    }

    public void setAssignedPart(double assignedPart) {
        this.assignedPart = assignedPart;
    }
    
    public int getFunctionType() {
        return functionType;
    }

    public void setFunctionType(int functionType) {
        this.functionType = functionType;
    }

    public Kvadr getKvadr() {
        return kvadr;
    }

    public void setKvadr(Kvadr kvadr) {
        this.kvadr = kvadr;
    }

    public int getThreadCount() {
        return threadCount;
    }

    public void setThreadCount(int count) {
        this.threadCount=count;
    }

    public double getDx() {
        return dx;
    }

    public void setDx(double dx) {
        this.dx = dx;
    }

    public double getDy() {
        return dy;
    }

    public void setDy(double dy) {
        this.dy = dy;
    }

    public double getDz() {
        return dz;
    }

    public void setDz(double dz) {
        this.dz = dz;
    }
    
    public String toString(){
        return "Zpracovani:\nPocet vlaken = "+threadCount+"\nPridelena cast ( < 1 ) = "+assignedPart
                +"\nTyp funkce = "+functionType+"\ndx = "+dx+", dy = "+dy+", dz = "+dz;
    }
    
    /**
     * True only when all box sides and steps are positive, assignedPart lies in (0, 1],
     * threadCount is at least 1 and functionType is 0, 1 or 2, the types Worker maps to a density.
     */
    public boolean checkAttributes(){
        if(kvadr.getX()<=0 || kvadr.getY()<=0 || kvadr.getZ()<=0 ||
           dx<=0 || dy<=0 || dz<=0 || assignedPart<=0 || assignedPart>1 ||
           threadCount<=0 ||
           functionType<0 || functionType>2)
            return false;
        else return true;
    }
}
