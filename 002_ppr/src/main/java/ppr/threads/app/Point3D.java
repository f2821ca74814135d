/*
 * Holds a mutable point with three float coordinates, each starting at 0 as Java zeroes fields,
 * and read or written one at a time.
 */
package ppr.threads.app;

/**
 * Bod v prostoru; novy bod je 0, 0, 0
 *
 */
public class Point3D
{
    private float x;

    private float y;

    private float z;

    public float getX()
    {
        return x;
    }

    public void setX(float x)
    {
        this.x = x;
    }

    public float getY()
    {
        return y;
    }

    public void setY(float y)
    {
        this.y = y;
    }

    public float getZ()
    {
        return z;
    }

    public void setZ(float z)
    {
        this.z = z;
    }

} // konec Point3D
