/*
 * Prints the usage text for the three ways to launch the program: help, console input with -p, or
 * seven positional parameters.
 */
package ppr.threads.app;

/**
 * Tisk napovedy
 * 
 * 
 */
public class PrintHelp {

    public void print() {
      System.out.println("Popis formátu příkazu pro spuštění programu s parametry:");
      System.out.println("\tjava -jar ppr-08.jar -h    nebo   java -jar ppr-08.jar");
      System.out.println();
      System.out.println();
      System.out.println("Příkaz pro spuštění programu s paremetry zadávanými z konzole:");      
      System.out.println("\tjava -jar ppr-08.jar -p");
      System.out.println();
      System.out.println();
      System.out.println("Příkaz pro spuštění programu s parametry:");
      // ReadAppArguments reads the seven positional parameters in this order and rejects a thread
      // count of 0 or less, a work size outside (0;100], a step of 0 or less, and a function index
      // other than 1, 2 or 3.
      System.out.println("\tjava -jar ppr-08.jar <pocet vl.> <velikost prace> <x> <y> <z> <d> <funkce hustoty>");
      System.out.println();
      System.out.println("Formát parametrů:");
      System.out.println("\t<pocet vl.>       - počet vláken - musi byt > 0");
      System.out.println("\t<velikost prace>  - velikost kusu práce přidělené vláknu z intervalu (0;100>");
      System.out.println("\t<x> <y> <z>       - definice kvádru");
      System.out.println("\t<d>               - integrační krok (stejny pro vsechny osy) - musi platit d > 0");
      System.out.println("\t<funkce>          - ");
      System.out.println("\t\t1:              - 1");
      System.out.println("\t\t2:              - x");
      System.out.println("\t\t3:              - x + y + z");
      System.out.println();
      System.out.println("Příklad spuštění programu s parametry:");
      System.out.println("\tjava -jar ppr-08.jar 10 0.1 1.0 1.0 1.0 0.1 1");
    }

}
