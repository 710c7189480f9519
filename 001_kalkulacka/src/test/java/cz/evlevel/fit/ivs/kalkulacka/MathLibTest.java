/*
 * Unit tests for the arithmetic class behind the calculator. Each test calls one MathLib method
 * directly with fixed numbers and checks the double result, or the exception type. For division,
 * factorial and root degree, the tests also check the exact message text. Together they fix the
 * domain rules. Division by zero, negative or fractional factorials, non-integer exponents,
 * negative or fractional root degrees and even roots of negatives all throw. Odd roots of
 * negatives, negative integer exponents and 0^0 return values.
 */
package cz.evlevel.fit.ivs.kalkulacka;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.DisplayName;
import org.junit.jupiter.api.Test;

@DisplayName("MathLibTest")
public class MathLibTest {
    private MathLib mathLib;

    /**
     * A new MathLib is created before each test, so no test depends on another test's state.
     */
    @BeforeEach
    void setUp() {
        mathLib = new MathLib();
    }
    @Test
    @DisplayName("Addition of positive numbers")
    void testSumPositiveNumbers() {
        assertEquals(2.0, mathLib.add(1,1), 1e-12);
    }
    @Test
    @DisplayName("Addition of negative numbers")
    void testAddNegativeNumbers() {
        assertEquals(-3.0, mathLib.add(-1, -2), 1e-12);
    }
    @Test
    @DisplayName("Addition of negative and positive number")
    void testAddPositiveNegativeNumbers() {
        assertEquals(3.0, mathLib.add(5, -2), 1e-12);
    }
    @Test
    @DisplayName("Addition - Large and very small number")
    void testAddPrecision() {
        // 1e16+1 cannot be stored as a double, because neighbouring doubles near 1e16 are 2 apart.
        // The sum therefore rounds back to 1e16, and at this size the 1e-12 delta amounts to an
        // exact match.
        assertEquals(1e16, mathLib.add(1e16, 1), 1e-12);
    }
    @Test
    @DisplayName("Subtraction of positive numbers")
    void testSubPositiveNumbers() {
        assertEquals(1.0, mathLib.sub(2, 1), 1e-12);
    }
    @Test
    @DisplayName("Subtraction of negative numbers")
    void testSubNegativeNumbers(){
        // -5-(-7) = -5+7 = 2.
        assertEquals(2.0, mathLib.sub(-5, -7), 1e-12);
    }
    @Test
    @DisplayName("Subtraction of negative and positive number")
    void testSubPositiveNegativeNumber() {
        assertEquals(8.0, mathLib.sub(2, -6), 1e-12);
    }
    @Test
    @DisplayName("Multiplication of positive numbers")
    void testMulPositiveNumbers() {
        assertEquals(10.0, mathLib.mul(2, 5), 1e-12);
    }
    @Test
    @DisplayName("Multiplication of negative numbers")
    void testMulNegativeNumbers() {
        assertEquals(12.0, mathLib.mul(-2, -6), 1e-12);
    }
    @Test
    @DisplayName("Multiplication of positive and negative number")
    void testMulPositiveNegativeNumbers() {
        assertEquals(-10.0, mathLib.mul(2, -5), 1e-12);
    }
    @Test
    @DisplayName("Division of positive numbers")
    void testDivPositiveNumbers() {
        assertEquals(6.0, mathLib.div(12, 2), 1e-12);

    }
    @Test
    @DisplayName("Division of negative number")
    void testDivNegativeNumbers() {
        assertEquals(6.0, mathLib.div(-12, -2), 1e-12);

    }

    @Test
    @DisplayName("Division of positive and negative number")
    void testDivPositiveNegativeNumbers() {
        assertEquals(-6.0, mathLib.div(-12, 2), 1e-12);

    }

    @Test
    @DisplayName("Division by zero - Positive number")
    void testDivPositiveNumberByZero() {
        Exception exception = assertThrows(ArithmeticException.class, () -> {
            // Plain double division would give Infinity here, but the test requires an exception
            // instead.
            mathLib.div(1, 0);
        });

        // The message text is asserted exactly in all three division-by-zero tests, so rewording
        // it in MathLib breaks them.
        assertEquals("Division by zero!", exception.getMessage());
    }
    @Test
    @DisplayName("Division by zero - Negative number")
    void testDivNegativeNumberByZero() {
        Exception exception = assertThrows(ArithmeticException.class, () -> {
            mathLib.div(-1, 0);
        });

        assertEquals("Division by zero!", exception.getMessage());
    }
    @Test
    @DisplayName("Division zero by zero")
    void testDivZeroByZero() {
        Exception exception = assertThrows(ArithmeticException.class, () -> {
            // Plain 0.0/0.0 would yield NaN, but zero divided by zero must throw the same
            // exception as the other cases.
            mathLib.div(0, 0);
        });

        assertEquals("Division by zero!", exception.getMessage());
    }
    @Test
    @DisplayName("Factorial of posivive number")
    void testFacPositiveNumber() {
        assertEquals(120.0, mathLib.fac(5), 1e-12);
    }
    @Test
    @DisplayName("Factorial of zero")
    void testFacOfZero() {
        // 0! is defined as 1, so zero is accepted and only negatives fail.
        assertEquals(1.0, mathLib.fac(0), 1e-12);
    }
    @Test
    @DisplayName("Factorial of negative number")
    void testFacNegativeNumber() {
        assertThrows(IllegalArgumentException.class, () -> {
            mathLib.fac(-5);
        });
    }

    @Test
    @DisplayName("Factorial of a large number")
    void testFacLargeNumber() {
        // Očekávaný výsledek nebude infinity, ale velké číslo
        assertFalse(Double.isInfinite(mathLib.fac(170)));
    }

    @Test
    @DisplayName("Factorial of decimal number")
    void testFacDecimalNumber(){
        Exception exception = assertThrows(IllegalArgumentException.class, () -> {
            // A fractional argument must be rejected rather than truncated to 3, and the message
            // is checked word for word.
            mathLib.fac(3.5);
        });

        assertEquals("Factorial can only be calculated for integers", exception.getMessage());

    }
    @Test
    @DisplayName("Power of a positive number")
    void testPowPositiveNumber() {
        assertEquals(25.0, mathLib.pow(5, 2), 1e-12);
    }

    @Test
    @DisplayName("Power of a non integer number")
    void testPowNonNaturalNumber() {
        assertThrows(IllegalArgumentException.class, () -> {
            // Exponents must be integers, so 1.44 throws, while the integer -1 in the next test is
            // accepted.
            mathLib.pow(5, 1.44);
        });
    }

    @Test
    @DisplayName("Power of a non natural number")
    void testPowNegativeNumber() {
        // A negative integer exponent gives the reciprocal: 5^-1 = 1/5 = 0.2.
        assertEquals(0.2, mathLib.pow(5, -1), 1e-12);
    }

    @Test
    @DisplayName("Zero to the power of zero")
    void testPowZeroToZero() {
        // 0^0 must return 1 rather than being rejected.
        assertEquals(1, mathLib.pow(0, 0), 1e-12);
    }

    @Test
    @DisplayName("Power with negative non-integer exponent")
    void testPowNegativeNonIntegerExponent() {
        assertThrows(IllegalArgumentException.class, () ->
                mathLib.pow(5, -1.5));
    }

    @Test
    @DisplayName("Any number to the power of zero")
    void testPowAnyToZero() {
        assertEquals(1.0, mathLib.pow(42, 0), 1e-12);
    }


    @Test
    @DisplayName("Negative square root of number")
    void testSqrtNegativeNumber() {
        // Arguments are (radicand, degree), so here the degree is -2, and a negative degree must
        // be rejected.
        assertThrows(IllegalArgumentException.class, () ->
                mathLib.sqrt(3, -2));
    }

    @Test
    @DisplayName("Even square root of negative number")
    void testSqrtEvenSquareNegativeNumber() {
        // An even degree of a negative radicand has no real result, so it throws. The odd case in
        // the next test returns a negative root instead.
        assertThrows(IllegalArgumentException.class, () ->
                mathLib.sqrt(-3, 2));
    }

    @Test
    @DisplayName("Odd square root of negative number")
    void testSqrtOddSquareNegativeNumber() {
        // (-3)^3 = -27, so the cube root of -27 is -3.
        assertEquals(-3.0, mathLib.sqrt(-27, 3), 1e-12);
    }

    @Test
    @DisplayName("Square root of zero")
    void testSqrtZero() {
        assertEquals(0.0, mathLib.sqrt(0, 2), 1e-12);
    }

    @Test
    @DisplayName("Square root of one")
    void testSqrtOne() {
        assertEquals(1.0, mathLib.sqrt(1, 2), 1e-12);
    }

    @Test
    @DisplayName("Square root of base 1")
    void testFirstRoot() {
        // A degree of 1 returns the radicand unchanged.
        assertEquals(6.0, mathLib.sqrt(6, 1), 1e-12);
    }

    @Test
    @DisplayName("Typical positive Square root calculations")
    void testSqrtTypicalCalc() {
        assertEquals(3.0, mathLib.sqrt(27, 3), 1e-12);
    }

    @Test
    @DisplayName("Square root - irational results")
    void testSqrtIrationalRes() {
        // The square root of 2 is irrational, about 1.41421, so this test widens the tolerance to
        // 0.0001.
        assertEquals(1.4142, mathLib.sqrt(2, 2), 0.0001);
    }

    @Test
    @DisplayName("Square root of a decimal number")
    void testSqrtDecimalNumber() {
        assertEquals(0.5, mathLib.sqrt(0.25, 2), 1e-12);
    }

    @Test
    @DisplayName("Square root of Max Double")
    void testSqrtMaxDouble() {
        // The square root of Double.MAX_VALUE is about 1.34e154, well within range. The result
        // must come out positive and not infinite.
        assertTrue(mathLib.sqrt(Double.MAX_VALUE, 2) > 0 && !Double.isInfinite(mathLib.sqrt(Double.MAX_VALUE, 2)));
    }

    @Test
    @DisplayName("Decimal degree of square root")
    void testSqrtDecimalDegree() {
        Exception exception = assertThrows(IllegalArgumentException.class, () -> {
          mathLib.sqrt(9, 2.5);
        });

        // The exact message is asserted, so rewording it in MathLib breaks this test.
        assertEquals("Root degree must be an integer", exception.getMessage());
    }

    @Test
    @DisplayName("Percent converting - positive value")
    void testPercentConvertingPositive() {
        // prcnt divides by 100, so 1 becomes 0.01. The percent tests pass no delta, so each result
        // must equal its double literal exactly.
        assertEquals(mathLib.prcnt(1), 0.01);
    }

    @Test
    @DisplayName("Percent converting - negative value")
    void testPercentConvertingNegative() {
        assertEquals(mathLib.prcnt(-1), -0.01);
    }

    @Test
    @DisplayName("Percent converting - zero")
    void testPercentConvertingZero() {
        assertEquals(mathLib.prcnt(0), 0);
    }

    @Test
    @DisplayName("Percent converting - over 100% value")
    void testPercentConvertingOverHundretValue() {
        // A value over 100 percent converts past 1: 200 becomes 2.
        assertEquals(mathLib.prcnt(200), 2);
    }

    @Test
    @DisplayName("Percent converting - very small value")
    void testPercentConvertingVerySmallValue() {
        // 0.0001 divided by 100 is 0.000001, which must match the written literal with no
        // tolerance.
        assertEquals(mathLib.prcnt(0.0001), 0.000001);
    }
}
