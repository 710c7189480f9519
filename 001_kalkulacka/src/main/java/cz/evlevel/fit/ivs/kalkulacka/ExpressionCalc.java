package cz.evlevel.fit.ivs.kalkulacka;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Queue;
import java.util.Stack;

/**
 * Evaluates an infix string by tokenizing it, converting it to postfix with a shunting-yard pass,
 * then reducing the postfix queue on a stack.
 */
public class ExpressionCalc {
    /**
     * Higher numbers bind tighter; brackets and the comma share 0 so operator popping never passes
     * them.
     */
    private HashMap<String, Integer> mathSymbols = new HashMap<>(); //precedence symbols
    public ExpressionCalc(){
        mathSymbols.put("+", 1);
        mathSymbols.put("-", 1);
        mathSymbols.put("*",2);
        mathSymbols.put("/",2);
        mathSymbols.put("^",3);
        // "s" is the token that "sqrt" is shortened to, and its precedence of 4 makes it bind
        // tighter than "^".
        mathSymbols.put("s", 4);
        mathSymbols.put("!", 3);
        mathSymbols.put("%", 3);
        mathSymbols.put("(", 0);
        mathSymbols.put(")", 0);
        mathSymbols.put(",", 0);
        // "~" is unary minus, so "-2^2" gives 4 here because negation binds tighter than "^".
        mathSymbols.put("~", 5); //Unary Symbol "-"
    }
    
    //used to check overflows in calculation and when result is not a number
    private double checkOverFlow(double a){
        if(Double.isInfinite(a)){
             throw new ArithmeticException("Result overflow");
        }
        if(Double.isNaN(a)){
            throw new ArithmeticException("Result is not a number");
        }
        return a;
    }
    
    /**
     * Equals signs and all whitespace are dropped first, so "2 + 3 =" is read the same as "2+3".
     */
    public double calculateExpression(String input){
        //replace sqrt and = With strings chars for easier calculation
        String cleanInput = input.replace("=", "").replace("sqrt", "s").replaceAll("\\s+", "");
        
        LinkedList<String> sepInput = new LinkedList<>();
        separateInput(cleanInput, sepInput);
        //now sepinput has been divided to its parts (s for sqrt)
        Queue<String> queue = dijskraAlgorithm(sepInput);
        return calcFromQueue(queue);
    }
    
    //uses dijskras algorithm to turn the input into postfix notation
    private Queue<String> dijskraAlgorithm(LinkedList<String> sepInput){
        Queue<String> queue = new LinkedList<>();
        Stack<String> stack = new Stack<>();
        for(int i = 0; i < sepInput.size(); i++){
            String curr = sepInput.get(i);
            if(isDouble(curr)){
                queue.add(curr);
            }
            else if(curr.equals("(")) {
                stack.push(curr);
            }
            else if(curr.equals(")")){
                String x = "";
                // With an unmatched ")" the stack runs empty and pop throws EmptyStackException,
                // which the controller reports as an invalid format.
                while(!(x = stack.pop()).equals("(")){
                    queue.add(x);
                }
            }
            else if(curr.equals(",")){ 
                // A comma flushes operators back to the nearest "(" so that "sqrt(16,2)" yields 16
                // 2 s; the comma itself is never queued.
                while (!stack.isEmpty() && !stack.peek().equals("(")) {
                    queue.add(stack.pop());
                }
            }
            else{
                if(!mathSymbols.containsKey(curr)){
                    throw new IllegalArgumentException("Input contains illegal symbols");
                }
                
                // Right-associative operators let an operator of equal precedence stay on the
                // stack, so "2^3^2" becomes 2 3 2 ^ ^, which is 512.
                boolean rightAssoc = curr.equals("^") || curr.equals("~");
                
                // The prefix "s" pops nothing: its operands come after it, so a pending unary minus
                // stays on the stack and negates the root, as in "2+-sqrt(16,2)".
                while (!curr.equals("s") && !stack.isEmpty() && !stack.peek().equals("(")) {
                    if (rightAssoc) {
                        // For right-associative operators (^): pop if top has GREATER precedence
                        if (mathSymbols.get(stack.peek()) > mathSymbols.get(curr)) {
                            queue.add(stack.pop());
                        } else {
                            break;
                        }
                    } else {
                        // For left-associative operators: pop if top has GREATER OR EQUAL precedence
                        if (mathSymbols.get(stack.peek()) >= mathSymbols.get(curr)) {
                            queue.add(stack.pop());
                        } else {
                            break;
                        }
                    }
                }
                stack.push(curr);
            }
        }
        // Any "(" still open is moved to the queue too, and the evaluator then ignores it through
        // its default branch.
        while(!stack.isEmpty()){
            queue.add(stack.pop());
        }
        return queue;
    }
    
    //uses stack to calculate final value
    private double calcFromQueue(Queue<String> queue){
        Stack<Double> calcStack = new Stack<>();
        String x = "";
        while(!queue.isEmpty()){
            x = queue.poll();
            
            if(isDouble(x)){
                calcStack.add(Double.parseDouble(x));
                continue;
            }
            
            switch (x) {
                case "+" -> {
                    double b = calcStack.pop();
                    double a = calcStack.pop();
                    calcStack.add(checkOverFlow(MathLib.add(a, b)));
                }
                case "-" -> {
                    double b = calcStack.pop();
                    double a = calcStack.pop();
                    calcStack.add(checkOverFlow(MathLib.sub(a, b)));
                }
                case "*" -> {
                    double b = calcStack.pop();
                    double a = calcStack.pop();
                    calcStack.add(checkOverFlow(MathLib.mul(a, b)));
                }
                case "/" -> {
                    double b = calcStack.pop();
                    double a = calcStack.pop();
                    calcStack.add(checkOverFlow(MathLib.div(a, b)));
                }
                case "!" -> {
                    double a = calcStack.pop();
                    // Factorial and percent skip checkOverFlow; fac already rejects inputs above
                    // 170 on its own.
                    calcStack.add(MathLib.fac(a));
                }
                case "^" -> {
                    // When doing y-th root we use = A B sqrt
                    // but when doing power in normal order A B ^
                    // x = A and y = B or 2nd item must be popped first
                    double b = calcStack.pop();
                    double a = calcStack.pop();
                    calcStack.add(checkOverFlow(MathLib.pow(a, b)));
                }
                case "s" ->{
                    double b = calcStack.pop();
                    double a = calcStack.pop();
                    // For the "s" token, "a" is the radicand and "b" the degree, so sqrt(16,2)
                    // gives 16^(1/2), which is 4.
                    calcStack.add(checkOverFlow(MathLib.sqrt(a, b)));
                }
                case "%" ->{
                    double a = calcStack.pop();
                    calcStack.add(MathLib.prcnt(a));
                }
                case "~" ->{
                    double a = calcStack.pop();
                    calcStack.add(checkOverFlow(a*(-1)));
                }
                default -> {
                }
            }
        }
        // Any values left below the top are dropped without error, and an empty stack throws
        // EmptyStackException.
        return (calcStack.pop());
    }
    
    //check string if it can be parsed as double
    private boolean isDouble(String s){
        if (s == null){
            return false;
        }
        try{
            Double.parseDouble(s);
        }catch(NumberFormatException e){
            return false;
        }
        return true;
    }
    
    //separates the input into numbers and operations
    private void separateInput(String input, LinkedList<String> sepInput){
        int inputLength = input.length();
        int j = 0; // Start index for substring extraction
        
        for(int i = 0; i < inputLength; i++){
            String currentChar = input.substring(i, i+1);
            
            if(mathSymbols.containsKey(currentChar)){
                String numPart = input.substring(j, i);
                if(!numPart.isEmpty()){
                    sepInput.add(numPart);
                }
                
                if(currentChar.equals("-")){
                    boolean isUnary;
                    
                    if(i == 0) {
                        isUnary = true; // "-5 + 2" = unary
                    } 
                    else {
                        // A minus after a number, ")", "!" or "%" is binary; after any other
                        // symbol it is unary, so "2*-3" gives 2 * ~3.
                        String prev = input.substring(i - 1, i);
                        // Unary if previous char is an operator (except ')', '!', '%')
                        isUnary = mathSymbols.containsKey(prev) && 
                                  !prev.equals(")") && 
                                  !prev.equals("!") && 
                                  !prev.equals("%");
                        
                    }
                    
                    sepInput.add(isUnary ? "~" : "-");
                }
                else{
                    sepInput.add(currentChar);
                }
                
                j = i + 1; // Move start of next number past this operator
            }
        }
        
        // Add the final part of the string
        String lastPart = input.substring(j, inputLength);
        if(!lastPart.isEmpty()){
            sepInput.add(lastPart);
        }
    }
}
