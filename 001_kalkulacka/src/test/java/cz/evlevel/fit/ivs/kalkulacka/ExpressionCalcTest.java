/*
 * Tests the string evaluator end to end. Each test passes one expression to calculateExpression
 * and checks the double it returns, or the exception type it throws. The cases cover the four
 * basic operators, operator priority, parentheses, right-associative power and unary minus. They
 * also cover an n-th root written as sqrt(value,degree), factorial overflow and rejection of
 * unknown symbols.
 */
package cz.evlevel.fit.ivs.kalkulacka;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.DisplayName;
import org.junit.jupiter.api.Test;

@DisplayName("ExpressionCalcTest")
public class ExpressionCalcTest {
    private ExpressionCalc expressionCalc;

    /**
     * Runs before each test, so every test starts from a new ExpressionCalc instance and no result
     * carries over between tests.
     */
    @BeforeEach
    void setUp() {
        expressionCalc = new ExpressionCalc();
    }
    
    @Test
    @DisplayName("calculateExpression: Simple addition")
    void testSimpleAddition() {
        // No delta is passed here, so the sum must match 2.0 exactly; later tests allow a 1e-12
        // tolerance.
        assertEquals(2.0, expressionCalc.calculateExpression("1.0+1.0"));
    }

    @Test
    @DisplayName("calculateExpression: Simple subtraction")
    void testSimpleSubtraction() {
        assertEquals(1.0, expressionCalc.calculateExpression("2.0-1.0"));
    }

    @Test
    @DisplayName("calculateExpression: Simple Multiplication")
    void testSimpleMultiplication() {
        assertEquals(6.0, expressionCalc.calculateExpression("2.0*3.0"));
    }

    @Test
    @DisplayName("calculateExpression: Simple division")
    void testSimpleDivision() {
        assertEquals(2.0, expressionCalc.calculateExpression("12.0/6.0"));
    }

    @Test
    @DisplayName("calculateExpression: Multiplication priority")
    void testMultiplicationPriority() {
        // Multiplication must bind first: 2*5=10, then 10-10=0. Plain left-to-right evaluation
        // would give 8*5=40 instead.
        assertEquals(0.0, expressionCalc.calculateExpression("10.0-2.0*5.0"), 1e-12);
    }

    @Test
    @DisplayName("calculateExpression: Division priority")
    void testDivisionPriority() {
        assertEquals(7.0, expressionCalc.calculateExpression("10.0-9.0/3.0"), 1e-12);
    }

    @Test
    @DisplayName("calculateExpression: Multiplication, Division combo priority")
    void testMultiplicationDivisionComboPriority() {
        // Equal-priority operators go left to right: 8/4=2, then 2*5=10, then 10-10=0. Grouping it
        // as 8/(4*5) would give 9.6 instead.
        assertEquals(0.0, expressionCalc.calculateExpression("10.0-8.0/4.0*5.0"), 1e-12);
    }

    @Test
    @DisplayName("calculateExpression: Square root priority")
    void testSqrtPriority() {
        // The first argument is the radicand and the second is the degree. The cube root of 8 is
        // 2, and 10+2=12.
        assertEquals(12.0, expressionCalc.calculateExpression("10+sqrt(8,3)"), 1e-12);
    }

    @Test
    @DisplayName("calculateExpression: Unary minus before square root")
    void testUnaryMinusBeforeSqrt() {
        // The sign negates the root, not the operand before it: 2 + (-4) = -2.
        assertEquals(-2.0, expressionCalc.calculateExpression("2+-sqrt(16,2)"), 1e-12);
        assertEquals(-4.0, expressionCalc.calculateExpression("-sqrt(16,2)"), 1e-12);
    }

    @Test
    @DisplayName("Parentheses priority test")
    void testParenthesesPriority() {
        assertEquals(260.0, expressionCalc.calculateExpression("20.0*(5.0+8.0)"), 1e-12);
    }

    @Test
    @DisplayName("Ilegal Argument Throw test")
    void testIlegalArgumentThrow() {
        assertThrows(IllegalArgumentException.class, () -> {
           // Letters are not accepted in an expression, so this input must raise
           // IllegalArgumentException.
           expressionCalc.calculateExpression("5+a/b");
        });
    }

    @Test
    @DisplayName("calculateExpression: Power right-associativity")
    void testPowerRightAssociativity() {
        // Power is right-associative, so 3^2=9 is computed first and then 2^9=512. Left grouping
        // would give 8^2=64.
        assertEquals(512.0, expressionCalc.calculateExpression("2^3^2"), 1e-12);
    }

    @Test
    @DisplayName("calculateExpression: Unary minus after operator")
    void testUnaryMinusAfterOperator() {
        // The minus straight after + is read as the sign of 2, giving 5+(-2)=3.
        assertEquals(3.0, expressionCalc.calculateExpression("5+-2"), 1e-12);
    }

    @Test
    @DisplayName("calculateExpression: Large number")
    void testLargeNumber() {
        assertEquals(986985685.0, expressionCalc.calculateExpression("986985685"), 1e-12);
    }

    @Test
    @DisplayName("calculateExpression: Large number addition")
    void testLargeNumberAddition() {
        assertEquals(2E9, expressionCalc.calculateExpression("1000000000+1000000000"), 1e-12);
    }

    @Test
    @DisplayName("calculateExpression: Factorial overflow throws exception")
    void testFactorialOverflow() {
        assertThrows(ArithmeticException.class, () -> {
            // 171! is larger than Double.MAX_VALUE, so the evaluator must throw instead of
            // returning infinity.
            expressionCalc.calculateExpression("171!");
        });
    }

    @Test
    @DisplayName("calculateExpression: mutliple operands calculation")
    void testMultipleOperandsCalculation() {
        // This is evaluated left to right as (0.3-0.2)-0.1. In binary doubles that leaves a tiny
        // nonzero value, hence the tolerance. Right grouping would give 0.2.
        assertEquals(0.0, expressionCalc.calculateExpression("0.3-0.2-0.1"), 1e-12);
    }
}
