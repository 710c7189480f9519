package cz.evlevel.fit.ivs.kalkulacka;

import java.util.Scanner;

public class Stddev {

    
    static public void main(String[] args){
        Scanner scanner = new Scanner(System.in);

        /* 
         * Whatif we fed program:
         * std 5 6 7 45 asd qwf asd ** / -123 -8 0
         */
        double n = 0, sum = 0, sum_squared = 0, x = 0;        
        // Sums are kept of each value less the first one, which the deviation does not depend on;
        // this keeps the sums small, so equal or close values do not cancel to a wrong result.
        double shift = 0;
        
        /* stddev computation from data feed into program 
         * prints to stdout result
         */
        while(scanner.hasNext()){
            if(scanner.hasNextDouble()){
                x = scanner.nextDouble();
                if(n == 0) shift = x;
                x = MathLib.sub(x, shift);
                n = MathLib.add(n, 1);
                sum = MathLib.add(sum, x);
                sum_squared = MathLib.add(sum_squared, MathLib.pow(x, 2));
            }else{
                // Skips any token that is not a number, so words and operators are ignored.
                scanner.next(); 
            }
        }
        
        scanner.close();

        // The n - 1 divisor would be zero for a single value.
        if(n < 2){
            System.out.println("Error: cannot compute standard deviation, at least two input values are required.");
            return;           
        }

        // sample variance of the shifted values: (sum of squares - n * mean^2) / (n - 1)
        double mean = MathLib.div(sum, n);
        // Uses the one-pass form (sum of squares minus n times the squared mean) over n - 1, so no
        // values need storing. For 5, 6, 7 (shifted 0, 1, 2): mean 1, (5 - 3) / 2 = 1, giving 1.
        double s = MathLib.div((MathLib.sub(sum_squared, MathLib.mul(n, MathLib.pow(mean, 2)))), (MathLib.sub(n, 1)));
        double s_square_root = MathLib.sqrt(s, 2);

        //output 
        System.out.println(s_square_root);
    }
}
