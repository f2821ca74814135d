/*
 * Parses command-line arguments into a thread count, a step, an interval and a function, then
 * hands them to a Server thread that does the computation. Position 0 gives the thread count,
 * positions 2 to 4 give the step, start and end, and position 5 onward gives the function choice
 * and its constructor arguments. Number format errors print a message and end the process. Errors
 * from building the function or the server reach main and are printed there.
 */
package cz.meldavex.ppr;

import cz.meldavex.ppr.functions.Function;
import cz.meldavex.ppr.functions.LinearFunction;
import cz.meldavex.ppr.functions.QuadraticFunction;
import cz.meldavex.ppr.functions.StaticFunction;
import cz.meldavex.ppr.threads.Server;

import java.lang.reflect.Constructor;
import java.util.Arrays;

public class Exec {

  private static double dx;
  private static int nVlaken;
  private static double intervalStart;
  private static double intervalEnd;
  private static Function f;

  /**
   * Returns the parsed double; on bad input prints the parameter name and ends the process with
   * status 1.
   */
  private static double vratCislo(String param, String pojmenovaniParametru) {
    try {
      return Double.parseDouble(param);
    }
    catch (Exception e) {
      System.out.println("Chyba. " + pojmenovaniParametru + " nema spravny format\nPouzijte napovedu");
      System.exit(1);
      return 0;
    }
  }

  private static void nactiArgumenty(String[] args) {
    try {
      // A non-numeric first argument ends the process; the other numeric positions are checked by
      // vratCislo.
      nVlaken = Integer.parseInt(args[0]);
    }
    catch (NumberFormatException e) {
      System.out.println("Chyba. 1. parametr nema spravny format\nPouzijte napovedu");
      System.exit(1);
    }
    dx = vratCislo(args[2], "Dx");
    intervalStart = vratCislo(args[3], "Zacatek intervalu");
    intervalEnd = vratCislo(args[4], "Konec intervalu");

    // Everything from position 5 on describes the function; main's length check guarantees at
    // least one element here.
    String[] argumentyFunkce = new String[args.length - 5];
    System.arraycopy(args, 5, argumentyFunkce, 0, argumentyFunkce.length);
    f = vratFunkci(argumentyFunkce);
  }

  @SuppressWarnings("unchecked")
  private static Function vratFunkci(String[] argumentyFunkce) {
    // Codes 1, 2 and 3 give f(x)=1, f(x)=x and f(x)=x^2 with fixed coefficients and ignore any
    // further arguments; any other text is treated as a class name.
    if ("1".equals(argumentyFunkce[0]))
      return new StaticFunction(1);
    else if ("2".equals(argumentyFunkce[0]))
      return new LinearFunction(1, 0);
    else if ("3".equals(argumentyFunkce[0]))
      return new QuadraticFunction(1, 0, 0);
    else
      return getOwnFunction(argumentyFunkce);
  }

  /**
   * Builds a function from a class name and numeric arguments. For example,
   * "cz.meldavex.ppr.functions.QuadraticFunction 1 1 2" calls the (double, double, double)
   * constructor with 1, 1, 2. Every failure becomes an exception whose message main prints.
   */
  private static <T extends Function> T getOwnFunction(String[] argumentyFunkce) {
    Class<?> trida = null;
    try {
      trida = Class.forName(argumentyFunkce[0]);
    }
    catch (ClassNotFoundException e) {
      throw new IllegalArgumentException("Trida funkce " + argumentyFunkce[0] + " nenalezena");
    }
    // Element i holds argument i+1, since element 0 is the class name.
    Double[] argumentyZParametru = new Double[argumentyFunkce.length - 1];
    for (int i = 0; i < argumentyZParametru.length; i++) {
      try {
        argumentyZParametru[i] = Double.parseDouble(argumentyFunkce[i + 1]);
      }
      catch (NumberFormatException e) {
        throw new IllegalArgumentException("Chyba. " + (i + 1) + ". parametr vlastni funkce nelze zkonvertovat na desetinne "
            + "cislo");
      }
    }
    // konstruktor vlastni funkce ma jeden parametr double pro kazdy predany argument
    Class<?>[] parametry = new Class<?>[argumentyFunkce.length - 1];
    // Double.TYPE is primitive double, so the class must declare a public constructor with exactly
    // that many primitive double parameters; one taking Double objects is not found.
    Arrays.fill(parametry, Double.TYPE);
    Constructor<?> konstruktor = null;
    try {
      konstruktor = trida.getConstructor(parametry);
    }
    catch (SecurityException e) {
      throw new RuntimeException("Doslo k chybe pri vytvareni vlastni funkce: " + e.getMessage(), e);
    }
    catch (NoSuchMethodException e) {
      throw new IllegalArgumentException("Trida " + argumentyFunkce[0] + " nema prislusny konstruktor." + "\nHledany konstruktor je s parametry "
          + Arrays.toString(parametry));
    }
    try {
      // The Double values are unboxed into the primitive parameters; an exception from the
      // constructor itself, such as QuadraticFunction rejecting a=0, is caught below and wrapped
      // in a RuntimeException.
      return (T) konstruktor.newInstance((Object[])argumentyZParametru);
    }
    catch (Exception e) {
      throw new RuntimeException("Doslo k chybe pri vytvareni vlastni funkce: " + e.getMessage(), e);
    }
  }


  public static void main(String[] args) {
    try {
      // printHelp ends the process, so with fewer than six arguments nactiArgumenty is never
      // reached.
      if (args.length < 6) {
        printHelp();
      }
      nactiArgumenty(args);
      // The Server constructor runs on this thread, so its interval check is caught below; start
      // runs the computation in a new thread, and exceptions raised inside that thread are not
      // caught here.
      new Server(intervalStart, intervalEnd, dx, nVlaken, f).start();
    }
    catch (Exception e) {
      System.out.println("Chyba pri vykonavani programu:\n" + e.getMessage());
    }
  }

  /**
   * Prints usage in Czech and ends the process with status 1.
   */
  private static void printHelp() {
    System.out.println("Pouziti: run.bat pocetVlaken mnozstviPraceVlakna krokIntervalu zacatekIntervalu konecIntervalu funkce [arguentyVlastniFunkce]");

    System.out.println("Parametry:");
    System.out.println("\tpocetVlaken: pocet vlaken, ktere se budou podilet na vypoctu");
    System.out.println("\tmnozstviPraceVlakna ???");
    System.out.println("\tkrokIntervalu: krok dx, po kterem se bude provadet vypocet");
    System.out.println("\tzacatekIntervalu: zacatek intervalu, na kterem se provadi vypocet");
    System.out.println("\tkonecIntervalu: konec intervalu, na kterem se provadi vypocet");
    System.out.println("\tfunkce: funkce, pro kterou se provadi vypocet:");
    System.out.println("\t\t1: f(x) = 1");
    System.out.println("\t\t2: f(x) = x");
    System.out.println("\t\t3: f(x) = x ^ 2");
    System.out.println("\t\tvlastni: trida vlastni funkce. Je nutne, aby implementovala\n"
        + "\t\t\trozhrani cz.meldavex.ppr.functions.Function a byla\n"
        + "\t\t\tdostupna v classpath");
    System.out.println("\tparametryVlastniFunkce: parametry konstruktoru vlastni funkce\n");
    System.out.println("Priklad:");
    System.out.println("\trun.bat 5 2 0.1 0 5 1");
    System.out.println("\trun.bat 5 2 0.1 0 2 cz.meldavex.ppr.functions.QuadraticFunction 1 1 2\n");
    System.out.println("Zabudovane funkce:\t\t\t\tVyjadreni:");
    System.out.println("cz.meldavex.ppr.functions.StaticFunction\t\ty=c");
    System.out.println("cz.meldavex.ppr.functions.LinearFunction\t\ty=kx + q");
    System.out.println("cz.meldavex.ppr.functions.QuadraticFunction\ty=a x^2 + bx + c");
    System.exit(1);
  }
 }
