package ppr.threads.app;

import ppr.threads.app.ro.FncConstant;
import ppr.threads.app.ro.FncX;
import ppr.threads.app.ro.FncXYZ;
import ppr.threads.inteface.Reader;

/**
 * Nacteni parametru zadavanych do aplikace pri spusteni
 * 
 * 
 */
public class ReadAppArguments implements Reader {

  private Parameters parameters;

  private String[] args;

  public ReadAppArguments(String[] args) {
    this.parameters = new Parameters();
    this.args = args;
  }

  /**
   * Reads seven positional arguments in fixed order. Bad numbers throw NumberFormatException, too
   * few arguments throw ArrayIndexOutOfBoundsException, and out-of-range values throw
   * ArgumentsException.
   */
  public Parameters getParameters() throws ArgumentsException {
    /*
     * java -jar ppr-08.jar <pocet vl.> <velikost prace> <x> <y> <z> <d> <funkce hustoty>
     */
    
    // parametr argumentu "pocet vl."
    parameters.setCountThreads(Integer.parseInt(args[0]));
    if(parameters.getCountThreads() <= 0)
      throw new ArgumentsException();
    
    // parametr argumentu "velikost prace" - procentualne z celkove prace - v intervalu (0;100]
    parameters.setPart(Float.parseFloat(args[1]));
    // part is the percentage of the x extent per chunk. For example, 25 splits x into four chunks.
    if(parameters.getPart() <= 0 || parameters.getPart() > 100)
      throw new ArgumentsException();
    
    // souradnice integrace
    parameters.setX(Float.parseFloat(args[2]));
    parameters.setY(Float.parseFloat(args[3]));
    parameters.setZ(Float.parseFloat(args[4]));
    
    // integracni krok d > 0
    parameters.setD(Float.parseFloat(args[5]));
    if(parameters.getD() <= 0)
      throw new ArgumentsException();
    
    // vyber funkce ro 
    int indexFce = Integer.parseInt(args[6]);
    // Index 1, 2 or 3 selects density 1, x or x+y+z. Any other index is rejected.
    if(indexFce == 1)
      parameters.setRo(new FncConstant());
    else if(indexFce == 2)
      parameters.setRo(new FncX());
    else if(indexFce == 3)
      parameters.setRo(new FncXYZ());
    else throw new ArgumentsException();
    
    return parameters;
  }

}
