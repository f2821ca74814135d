package dusan;

import java.io.Serializable;
import java.util.Random;

/**
 * Square matrix of random non-negative ints, filled once on construction.
 */
class Matrix implements Serializable {

    private int matice[][];
    private int rozmer = 5;

    /**
     * nextInt(RAND_MAX) gives 0 to RAND_MAX - 1, so 0..5 with the value 6.
     */
    public static int RAND_MAX = 6;
    Matrix(int rozmerr)
    {
       rozmer = rozmerr;
       generateMatice();
    }

    int[] dejRadek(int i)
    {
        // Returns the row array itself, so writes by the caller show up in the matrix.
        return matice[i];
    }

    void nastavRadek(int i, int []radek)
    {
        matice[i] = radek;
    }
    /**
    * create a matrix of random numbers of an assigned size (above)
    */

    void generateMatice()
    {
        Random generator = new Random();
        // Replaces the whole array; rows handed out earlier are no longer part of it.
        matice = new int[rozmer][rozmer];

        for (int i = 0; i<rozmer; i++) {
            for (int j = 0; j<rozmer; j++) {
                matice[i][j] = generator.nextInt(RAND_MAX);
            }
        }
    }

    /**
    * this utility method prints out the matrix to system out. Single digits are<br>
    * padded with a space before they are output, so that the matrix<br>
    * is lined up in columns
    */

    void printOutMatrix()
    {
      for (int i=0; i<rozmer; i++) {
          // Each row starts on a new line; the println after the loop ends the last row.
          System.out.println();
          for (int j=0; j<rozmer; j++) {
              // Values below 10 get a leading space so they line up with two-digit values: " 5 "
              // and "12 ".
              if (matice[i][j] < 10) {
               System.out.print(" " + matice[i][j] + " ");
              }
              else {
               System.out.print("" + matice[i][j] + " ");
              }
          }
      }
      System.out.println();
    }
}
