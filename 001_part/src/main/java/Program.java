/**
 * Builds the region [0,1] x [-1,1] and packs it with function number 4 into a VypData. It passes
 * that data and 10000 to op on a Cl_parop built from 4 and 100, then prints the result and stop's
 * return code.
 */
public class Program {

  public static void main(String argv[]) {


    int       m;
    int       precision;
    int       n_proc;
    int       fce;
    double    koef;
    Interval  interval_x;
    Interval  interval_y;
    Obdelnik    oblast;
    Cl_parop    monitor;
    VypData     data;


    m = 10000;
    n_proc = 4;
    precision = 100;
    fce = 4;
    koef = 0.0;

    interval_x = new Interval(0,1.0);
    interval_y = new Interval(-1,1.0);
    oblast = new Obdelnik(interval_x,interval_y);

    monitor = new Cl_parop(n_proc,precision);


    data = new VypData(fce,oblast);


    koef = monitor.op(m,data);

    System.out.print("Reseni = ");
    System.out.println(koef);
    System.out.println("End of work: code " + monitor.stop());

  }

}
