/*
 * Signals invalid program parameters; the message is fixed and points the user to the -h help
 * option.
 */
package ppr.threads.app;

public class ArgumentsException extends Exception {

  private static final long serialVersionUID = 2992667414176130885L;

  public String getMessage() {
    return "Chybné parametry programu.\n\n"
      + "Formát parametrů výpočtu najdete v dokumentaci nebo příkazem:\n"
      + "java -jar ppr-08.jar -h";
  }

}
