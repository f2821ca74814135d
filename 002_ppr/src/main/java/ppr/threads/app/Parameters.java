package ppr.threads.app;

import ppr.threads.inteface.Ro;

/**
 * Parametry vypoctu
 *
 */
public class Parameters
{
    /**
     * Objekt 3D bodu
     */
    private Point3D point = null;

    /**
     * Integracni krok
     */
    private float d;

    /**
     * Pocet vlaken
     */
    private int countThreads;

    /**
     * Velikost kusu prace v % (float<0;100>)
     */
    private float part;

    /**
     * Funkce hustoty
     */
    private Ro ro = null;

    /**
     * Konstruktor - Vytvori instanci objektu 3D bodu
     */
    public Parameters()
    {
        // The point is created up front so setX, setY and setZ can delegate to it; replacing it
        // through setPoint with null makes those calls throw.
        point = new Point3D();

    } // konec konstruktoru

    /**
     * Vraci funkci hustoty
     *
     * @return (Ro) funkce hustoty
     */
    public Ro getRo()
    {
        return ro;
    } // konec getRo

    /**
     * Nastavi funkci hustoty
     *
     * @param ro (Ro) funkce hustoty
     */
    public void setRo(Ro ro)
    {
        // Stays null until set; ThreadManager passes this one instance into every Work it builds.
        this.ro = ro;
    } // konec setRo

    /**
     * Vraci integracni krok
     *
     * @return (float) integracni krok
     */
    public float getD()
    {
        return d;
    } // konec getD

    /**
     * Nastavi integracni krok
     *
     * @param d (float) integracni krok
     */
    public void setD(float d)
    {
        // One step is used for all three axes; ReadAppArguments accepts only d > 0.
        this.d = d;

    } // konec setD

    /**
     * Vraci velikost kusu prace
     *
     * @return (float) velikost kusu prace
     */
    public float getPart()
    {
        return part;
    } // konec getPart

    /**
     * Nastavi velikost kusu prace
     *
     * @param part (float) velikost kusu prace
     */
    public void setPart(float part)
    {
        // Percentage of the X extent handed out per piece of work; ReadAppArguments accepts only
        // values in (0;100>.
        this.part = part;
    } // konec setPart

    /**
     * Vraci pocet vlaken
     *
     * @return (int) pocet vlaken
     */
    public int getCountThreads()
    {
        return countThreads;
    } // konec getCountThreads

    /**
     * Nastavi pocet vlaken
     *
     * @param countThreads (int) pocet vlaken
     */
    public void setCountThreads(int countThreads) {
        this.countThreads = countThreads;
    } // konec setCountThreads

    /**
     * Vraci objekt 3D bodu
     *
     * @return (Point3D) objekt 3D bodu
     */
    public Point3D getPoint()
    {
        return point;
    } // konec getPoint

    /**
     * Nastavi objekt 3D bodu
     *
     * @param point (Point3D) objekt 3D bodu
     */
    public void setPoint(Point3D point)
    {
        this.point = point;
    } // konec setPoint

    /**
     * Vraci souradnici X
     *
     * @return (float) souradnice X
     */
    public float getX()
    {
        return point.getX();
    } // konec getX

    /**
     * Nastavi souradnici X
     *
     * @param value (float) souradnice X
     */
    public void setX(float value)
    {
        // Writes into the held Point3D, so anyone holding the object returned by getPoint sees the
        // change.
        point.setX(value);

    } // konec setX

    /**
     * Vraci souradnici Y
     *
     * @return (float) souradnice Y
     */
    public float getY()
    {
        return point.getY();

    } // konec getY

    /**
     * Nastavi souradnici Y
     *
     * @param value (float) souradnice Y
     */
    public void setY(float value)
    {
        point.setY(value);

    } // konec setY

    /**
     * Vraci souradnici Z
     *
     * @return (float) souradnice Z
     */
    public float getZ() {
        return point.getZ();

    } // konec getZ

    /**
     * Nastavi souradnici Z
     *
     * @param value (float) souradnice Z
     */
    public void setZ(float value) {
        point.setZ(value);

    } // konec setZ

} // konec parameters
