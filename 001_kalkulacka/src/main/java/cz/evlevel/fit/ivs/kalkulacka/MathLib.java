/*
 * Arithmetic helpers used by ExpressionCalc: each takes doubles, checks its own domain rules and
 * throws ArithmeticException or IllegalArgumentException on bad input.
 */
package cz.evlevel.fit.ivs.kalkulacka;

public class MathLib {

public static void main(String[] args){

double result = pow(5, -1);

System.out.println(result);

}

public static double add(double a, double b){
    return a + b;
}

public static double sub(double a, double b){
    return a - b;
}

public static double mul(double a, double b){
    return a*b;
}

public static double div(double a, double b){
        if(b == 0)
            throw new ArithmeticException("Division by zero!");
        return a / b;
} 

public static double fac(double a){
        if(a < 0)
            throw new IllegalArgumentException("Cannot calculate factorial of a negative number");

        if(a % 1 != 0)
            throw new IllegalArgumentException("Factorial can only be calculated for integers");

            // 171! exceeds the largest double, so 170 is the highest input that stays finite.
            if(a > 170)
                throw new ArithmeticException("Factorial overflow");

        if (a == 0)
            return 1;
        
        double ans = 1;
        // Multiplies down from a to 2, so 5 gives 5*4*3*2 = 120.
        for (double i = a; i > 1; i--){
            ans *= i;

        }
        return ans;
}

public static double pow(double a, double b){
    if(b % 1 != 0){
        throw new IllegalArgumentException("Exponent must be an integer");
    }
    return Math.pow(a, b);
}

public static double sqrt(double x, double n){

if(n <= 0)
    throw new IllegalArgumentException("Root degree must be positive");

if(n % 1 != 0)
    throw new IllegalArgumentException("Root degree must be an integer");

if(n % 2 == 0 && x < 0)
    throw new IllegalArgumentException("Even root of a negative number");

// Math.pow returns NaN for a negative base with a fractional exponent, so odd roots of negatives
// are taken on -x and negated: sqrt(-8, 3) gives -2.
if(x < 0){
    return -Math.pow(-x, 1.0 / n);
}

    return Math.pow(x, 1.0 / n);
}

public static double prcnt(double x){
    return x/100; 
}

}
