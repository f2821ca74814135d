/**
 * Samples two random points in a rectangle and, at each, prints the value of B.fce,
 * forward-difference slopes along x and y, and the length of that slope vector.
 */
class Prg {

  public static void main(String argv[]) {
    double x = 1.1;
    double y = 2.8;
    double hY,hX;
    double talfa, tbeta, koef;
    int    i, cislo_funkce;
    double vysledek;

    Interval    int_x = new Interval(0.0,1.0);
    Interval    int_y = new Interval(-2.0,1.0);
    Obdelnik    oblast = new Obdelnik(int_x,int_y);
    Plocha      B = new Plocha(1);

    hY = 1e-10;
    hX = 1e-10;

    System.out.println("deltaX   = " + hX);
    System.out.println("deltaY   = " + hY);
    System.out.println(" ");

    cislo_funkce = B.get_cislo();
    for (i=0;i<2;i++) {
         // Math.random() lies in [0,1), so it is scaled by the interval's length() and shifted by
         // its beg().
         x = Math.random()*oblast.intervalX.length()+oblast.intervalX.beg();
         y = Math.random()*oblast.intervalY.length()+oblast.intervalY.beg();

         // Forward difference: (f(x+h,y) - f(x,y))/h approximates the partial derivative in x.
         talfa = (B.fce(x + hX, y)  - B.fce(x, y))/hX;
         tbeta = (B.fce(x, y + hY) - B.fce(x, y))/hY;
         // Euclidean norm of both slopes; slopes 3 and 4 give 5.
         koef = Math.sqrt(talfa*talfa+tbeta*tbeta);
         vysledek = B.fce(x,y);
         System.out.println("[" + cislo_funkce + "]" + "; f("+ x + ", " + y + ") = " + vysledek);
         System.out.println("tg(alfa) = " + talfa);
         System.out.println("tg(beta) = " + tbeta);
         System.out.println("koef     = " + koef);
         System.out.println(" ");
    }

    System.out.println("Begin Y = " + oblast.intervalY.beg());
    System.out.println("End   Y = " + oblast.intervalY.end());

  }

}
