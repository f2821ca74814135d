/**
 * Block [0,x] x [0,y] x [0,z] whose mass is computed.
 */
public class Kvadr {
    
    private double x;
    private double y;
    private double z;
    
    public Kvadr(double x, double y, double z){
        this.x=x;
        this.y=y;
        this.z=z;
    }
    
    public double getX(){
        return x;
    }
    
    public double getY(){
        return y;
    }
    
    public double getZ(){
        return z;
    }
}
