/*
 * Command-line entry that builds a random matrix, plants copies of its own pattern, then runs the
 * dynamic parallel search to replace them with a freshly generated pattern, printing the matrix
 * before and after. Arguments pick the matrix size with -mw and the number of planted copies with
 * -vc; a value left at 0 means the default constant is used.
 */
package ppr.smol;

public class Program
{
  /**
   * Defaults: matrix size 20 and 6 planted copies.
   */
  private static final int MW=20;
  private static final int PC=6;

  public static void main(String args[])
  {
    int mw=0,pc=0;

    // --help prints usage but does not stop the run, which then continues with defaults.
    if(args.length==1)
    {
      if(args[0].equalsIgnoreCase("--help"))
        uziti();
    }

    if(args.length==2)
    {
      if(args[0].equalsIgnoreCase("-mw"))
      {
        // A value that fails to parse only prints an error and leaves 0, so the default applies.
        try{mw=Integer.parseInt(args[1]);}
        catch(NumberFormatException e)
        {System.out.println("chyba argumentu");}
      }
      else if(args[0].equalsIgnoreCase("-vc"))
      {
        try{pc=Integer.parseInt(args[1]);}
        catch(NumberFormatException e)
        {System.out.println("chyba argumentu");}

      }
    }

    // With four arguments the second flag must be the other one; otherwise its value is ignored,
    // so -mw 10 -mw 12 keeps mw=10.
    if(args.length==4)
    {
      if(args[0].equalsIgnoreCase("-mw"))
      {
        try{mw=Integer.parseInt(args[1]);}
        catch(NumberFormatException e)
        {System.out.println("chyba argumentu");}
        if(args[2].equalsIgnoreCase("-vc"))
        {
          try{pc=Integer.parseInt(args[3]);}
          catch(NumberFormatException e)
          {System.out.println("chyba argumentu");}
        }
      }
      else if(args[0].equalsIgnoreCase("-vc"))
      {
        try{pc=Integer.parseInt(args[1]);}
        catch(NumberFormatException e)
        {System.out.println("chyba argumentu");}
        if(args[2].equalsIgnoreCase("-mw"))
        {
          try{mw=Integer.parseInt(args[3]);}
          catch(NumberFormatException e)
          {System.out.println("chyba argumentu");}
        }
      }
    }

    System.out.println("nalezene parametry: mw="+mw+" vc="+pc+" pokud je nulovy, pouzije se preddefinovana hodnota");
    if(mw==0) mw=MW;
    if(pc==0) pc=PC;
    System.out.println("Testování tříd MatrixSearchDynamic a MatrixSearch z programu Program");
    Matrix matice=new Matrix(mw);
    System.out.println("vzorky původní matice");
    matice.printOutVzorky();
    Vzorky mojeVzorky=Vzorky.generateVzorky();
    System.out.println("Nové vzorky");
    mojeVzorky.printOutVzorce();
    System.out.println("rozsévání vzorků");
    matice.placeVzorky(pc);
    System.out.println("matice po rozsetí vzorků");
    matice.printOutMatrix();
    MatrixSearchDynamic.searchAndReplace(matice,mojeVzorky);
    System.out.println("matice po:");
    matice.printOutMatrix();
  }

  public static void uziti()
  {
    String napoveda="program Program slouzi pro testovani tridy MatrixSearch\n"+
    "parametry\n\t -mw rozmer generovane matice\n\t -vc pocet nahodneho rozmisteni vzorku do matice\n\nautor: Petr Horak, predmet PPR, datum 20.11.2002\n";

    System.out.println(napoveda);
  }
}
