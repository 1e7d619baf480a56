/*
 * Turns the keypad's text into a double in a single forward pass. evaluate makes one Calculator
 * per call, and the grammar methods call each other from loosest to tightest binding while sharing
 * the read position pos. Each method skips spaces, consumes what it recognizes with eat, and
 * leaves pos on the first character it does not handle. Every failure is a CalculationException
 * whose kind separates syntax errors, division by zero, and values outside a function's domain or
 * range; format then turns a successful value into display text.
 */
package com.dalviren.opencalculator.calculator;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

/**
 * Evaluates the expression typed on the keypad with a recursive-descent parser.
 * <p>
 * Grammar, loosest binding first:
 * <pre>
 * expression := term (('+' | '-') term)*
 * term       := unary (('×' | '*' | '÷' | '/') unary | unary)*     the second form is an implied ×
 * unary      := ('-' | '+') unary | '√' unary | power
 * power      := postfix ('^' unary)?                              right-associative
 * postfix    := primary ('!' | '%')*
 * primary    := number | 'π' | 'e' | '(' expression ')'? | function '(' expression ')'?
 * function   := sin | cos | tan | sin⁻¹ | cos⁻¹ | tan⁻¹ | log | ln | log₂
 * </pre>
 * Parentheses still open at the end of the text are closed there, so "sin(30" is sin(30).
 * A number is digits with an optional point and an optional exponent written "E", the form
 * {@link #format(double)} gives very large and very small results.
 */
public final class Calculator {

    /** Thrown for any expression that cannot be given a finite value. */
    public static final class CalculationException extends Exception {
        public static final int SYNTAX = 0;
        public static final int DIVISION_BY_ZERO = 1;
        public static final int DOMAIN = 2;

        /**
         * Holds one of the three constants. DIVISION_BY_ZERO comes from dividing by zero or
         * raising zero to a negative power. DOMAIN comes from square roots, logarithms, inverse
         * sine and cosine, degree tangents, factorials and any NaN or infinite result. SYNTAX
         * covers everything else.
         */
        public final int kind;

        CalculationException(int kind, String message) {
            super(message);
            this.kind = kind;
        }
    }

    /**
     * Longer names come before their prefixes so that startsWith matches "sin⁻¹" before "sin" and
     * "log₂" before "log". In any other order the "⁻¹" or "₂" would be left unread and cause a
     * syntax error.
     */
    private static final String[] FUNCTIONS = {
            "sin⁻¹", "cos⁻¹", "tan⁻¹", "sin", "cos", "tan", "log₂", "log", "ln"
    };

    /** Significant digits kept in a displayed result. */
    private static final int PRECISION = 12;

    private final String text;
    private final boolean degreeMode;
    /**
     * Index of the next unread character. It only moves forward, which is why each call to
     * evaluate needs a fresh instance.
     */
    private int pos;

    private Calculator(String text, boolean degreeMode) {
        this.text = text;
        this.degreeMode = degreeMode;
    }

    /**
     * @param degreeMode true when trigonometric arguments (and inverse results) are in degrees
     */
    public static double evaluate(String expression, boolean degreeMode) throws CalculationException {
        Calculator calculator = new Calculator(expression, degreeMode);
        calculator.skipSpaces();
        // Checked before parsing so that blank text gets its own message instead of the "operand
        // missing" one from primary.
        if (calculator.pos >= expression.length()) {
            throw syntax("empty expression");
        }
        double value = calculator.expression();
        calculator.skipSpaces();
        // Text left over after a full expression, such as the ")" in "2)", is rejected rather than
        // ignored.
        if (calculator.pos < expression.length()) {
            throw syntax("unexpected '" + expression.charAt(calculator.pos) + "' at " + calculator.pos);
        }
        // Catches an infinite or NaN total from sums and products, which no inner step checks, for
        // example 1E308*10.
        return checked(value);
    }

    /**
     * Text of a result: integers in full up to 15 digits, other values rounded to 12 significant
     * digits, written with an "E" exponent when very large or very small.
     */
    public static String format(double value) {
        if (value == 0) {
            return "0"; // also for -0
        }
        // Whole values below 1e15 are printed in full through a long, so 1e14 gives
        // "100000000000000" without an exponent.
        if (value == Math.rint(value) && Math.abs(value) < 1e15) {
            return Long.toString((long) value);
        }
        // new BigDecimal(double) keeps the exact binary value, which is then rounded to 12
        // significant digits. For example 0.1+0.2, stored as 0.30000000000000004, becomes 0.3.
        BigDecimal rounded = new BigDecimal(value)
                .round(new MathContext(PRECISION, RoundingMode.HALF_EVEN))
                .stripTrailingZeros();
        // The exponent of the leading digit. 0.3 has precision 1 and scale 1, giving -1; 1E20
        // after stripping has precision 1 and scale -20, giving 20.
        int magnitude = rounded.precision() - rounded.scale() - 1;
        if (magnitude >= 15 || magnitude < -7) {
            // toString writes "1E+20", and dropping the plus gives "1E20", the form number() reads
            // back. Results with a magnitude from -7 up to 14 skip this and print in plain digits.
            return rounded.toString().replace("E+", "E");
        }
        return rounded.toPlainString();
    }

    // expression := term (('+' | '-') term)*
    private double expression() throws CalculationException {
        double value = term();
        while (true) {
            skipSpaces();
            if (eat('+')) {
                value = value + term();
            } else if (eat('-') || eat('−')) {
                // Each term is folded in as soon as it is read, so "8-3-2" is (8-3)-2 = 3. The
                // typographic minus "−" is accepted as well as '-'.
                value = value - term();
            } else {
                return value;
            }
        }
    }

    // term := unary (('×' | '÷') unary | unary)*
    private double term() throws CalculationException {
        double value = unary();
        while (true) {
            skipSpaces();
            if (eat('×') || eat('*')) {
                value = value * unary();
            } else if (eat('÷') || eat('/')) {
                // The divisor is a whole unary, so "8÷2^2" is 8÷4 = 2. A zero divisor, -0
                // included, is reported before dividing.
                double divisor = unary();
                if (divisor == 0) {
                    throw new CalculationException(CalculationException.DIVISION_BY_ZERO, "division by zero");
                }
                value = value / divisor;
            } else if (startsOperand()) {
                // "2π", "2(3+1)", "(1+2)(3)", "3sin(30)", "2√9"
                value = value * unary();
            } else {
                // startsOperand never accepts '+' or '-', so "2-3" stays a subtraction rather than
                // becoming 2×(-3). Any other character ends the term.
                return value;
            }
        }
    }

    // unary := ('-' | '+') unary | '√' unary | power
    private double unary() throws CalculationException {
        skipSpaces();
        // Signs bind looser than '^' because they recurse into unary before reaching power: "-2^2"
        // is -(2^2) = -4.
        if (eat('-') || eat('−')) {
            return -unary();
        }
        if (eat('+')) {
            return unary();
        }
        if (eat('√')) {
            // The radicand is a whole unary, powers included, so "√9^2" is √81 = 9.
            double radicand = unary();
            if (radicand < 0) {
                throw domain("square root of a negative number");
            }
            return Math.sqrt(radicand);
        }
        return power();
    }

    // power := postfix ('^' unary)?
    private double power() throws CalculationException {
        double base = postfix();
        skipSpaces();
        if (eat('^')) {
            // The exponent is parsed with unary, which reaches power again. So "2^3^2" is 2^(3^2)
            // = 512, and "2^-1" is 0.5.
            double exponent = unary();
            if (base == 0 && exponent < 0) {
                throw new CalculationException(CalculationException.DIVISION_BY_ZERO, "zero to a negative power");
            }
            // Math.pow gives NaN for a negative base with a fractional exponent, such as (-8)^0.5,
            // and infinity on overflow. checked turns both into DOMAIN errors.
            return checked(Math.pow(base, exponent));
        }
        return base;
    }

    // postfix := primary ('!' | '%')*
    private double postfix() throws CalculationException {
        double value = primary();
        while (true) {
            skipSpaces();
            if (eat('!')) {
                // Postfix operators repeat from left to right: "5!%" is 120/100 = 1.2, and "50%"
                // alone is 0.5.
                value = factorial(value);
            } else if (eat('%')) {
                value = value / 100;
            } else {
                return value;
            }
        }
    }

    private double primary() throws CalculationException {
        skipSpaces();
        // Reached when an operator ends the text, as in "2+".
        if (pos >= text.length()) {
            throw syntax("operand missing at the end");
        }
        char c = text.charAt(pos);
        if (isDigit(c) || c == '.') {
            return number();
        }
        if (eat('π')) {
            return Math.PI;
        }
        // Only lowercase e is Euler's number; a capital E belongs to the exponent inside number().
        if (eat('e')) {
            return Math.E;
        }
        if (eat('(')) {
            double value = expression();
            closeParenthesis();
            return value;
        }
        for (String function : FUNCTIONS) {
            // Spaces are allowed between a function name and its "(", but the parenthesis itself
            // is required, so "sin 30" is a syntax error.
            if (text.startsWith(function, pos)) {
                pos += function.length();
                skipSpaces();
                if (!eat('(')) {
                    throw syntax("'(' expected after " + function);
                }
                double argument = expression();
                closeParenthesis();
                return apply(function, argument);
            }
        }
        throw syntax("unexpected '" + c + "' at " + pos);
    }

    /** A missing ')' is accepted only at the end of the text. */
    private void closeParenthesis() throws CalculationException {
        skipSpaces();
        // Reaching the end counts as closing, so "2×(3+4" is read as 2×(3+4) = 14.
        if (eat(')') || pos >= text.length()) {
            return;
        }
        throw syntax("')' expected at " + pos);
    }

    private double number() throws CalculationException {
        int start = pos;
        while (pos < text.length() && isDigit(text.charAt(pos))) {
            pos++;
        }
        if (pos < text.length() && text.charAt(pos) == '.') {
            pos++;
            while (pos < text.length() && isDigit(text.charAt(pos))) {
                pos++;
            }
        }
        // A leading or trailing point is allowed, so ".5" and "5." both parse, but a point with no
        // digits at all is not.
        if (pos - start == 1 && text.charAt(start) == '.') {
            throw syntax("lone point at " + start);
        }
        if (pos < text.length() && text.charAt(pos) == 'E') {
            int exponentStart = pos;
            pos++;
            if (pos < text.length() && (text.charAt(pos) == '+' || text.charAt(pos) == '-')) {
                pos++;
            }
            int digitsStart = pos;
            while (pos < text.length() && isDigit(text.charAt(pos))) {
                pos++;
            }
            // "2E" and "2E+" have no exponent digits and are rejected here rather than by
            // parseDouble.
            if (pos == digitsStart) {
                throw syntax("exponent digits expected at " + exponentStart);
            }
        }
        try {
            return Double.parseDouble(text.substring(start, pos));
        } catch (NumberFormatException e) {
            throw syntax("bad number '" + text.substring(start, pos) + "'");
        }
    }

    private double apply(String function, double x) throws CalculationException {
        switch (function) {
            case "sin":
                return degreeMode ? sinDegrees(x) : Math.sin(x);
            case "cos":
                // cos x equals sin(x+90°), which reuses the exact values from sinDegrees. So
                // cos(90) is exactly 0 rather than the small remainder Math.cos gives for π/2.
                return degreeMode ? sinDegrees(x + 90) : Math.cos(x);
            case "tan":
                if (degreeMode) {
                    double r = reduceDegrees(x);
                    // Degree tangents at odd multiples of 90 are undefined, and at multiples of
                    // 180 they are exactly 0. Because the angle is reduced first, -90 and 450
                    // count like 270 and 90.
                    if (r == 90 || r == 270) {
                        throw domain("tangent of " + x + "°");
                    }
                    if (r == 0 || r == 180) {
                        return 0;
                    }
                    return Math.tan(Math.toRadians(x));
                }
                return Math.tan(x);
            case "sin⁻¹":
                // Math.asin would return NaN outside [-1, 1], so the range is checked first. The
                // result is converted only in degree mode, so sin⁻¹(1) is 90 there.
                if (x < -1 || x > 1) {
                    throw domain("arcsine of " + x);
                }
                return angle(Math.asin(x));
            case "cos⁻¹":
                if (x < -1 || x > 1) {
                    throw domain("arccosine of " + x);
                }
                return angle(Math.acos(x));
            case "tan⁻¹":
                // atan accepts any real number, so tan⁻¹ has no domain check.
                return angle(Math.atan(x));
            case "log":
                requirePositive(x);
                return Math.log10(x);
            case "ln":
                requirePositive(x);
                return Math.log(x);
            case "log₂":
                requirePositive(x);
                // The base-2 logarithm is found by change of base through natural logarithms.
                return Math.log(x) / Math.log(2);
            default:
                throw syntax("unknown function " + function);
        }
    }

    /** Sine of an angle in degrees, exact at the multiples of 90°. */
    private static double sinDegrees(double degrees) {
        // Reducing first lets the exact comparisons catch 450 or -270 as 90°.
        double r = reduceDegrees(degrees);
        if (r == 0 || r == 180) {
            return 0;
        }
        if (r == 90) {
            return 1;
        }
        if (r == 270) {
            return -1;
        }
        return Math.sin(Math.toRadians(r));
    }

    /** The angle brought into [0, 360). */
    private static double reduceDegrees(double degrees) {
        double r = degrees % 360;
        // Java's % keeps the dividend's sign, so -30 stays -30 and is shifted to 330.
        return r < 0 ? r + 360 : r;
    }

    private double angle(double radians) {
        return degreeMode ? Math.toDegrees(radians) : radians;
    }

    private static void requirePositive(double x) throws CalculationException {
        // Zero is rejected along with negative numbers, since the logarithm of 0 is minus
        // infinity.
        if (x <= 0) {
            throw domain("logarithm of " + x);
        }
    }

    private static double factorial(double n) throws CalculationException {
        // Negative and non-integer values are rejected. 0! and 1! skip the loop and stay 1.
        if (n < 0 || n != Math.rint(n)) {
            throw domain("factorial of " + n);
        }
        double result = 1;
        for (int i = 2; i <= n; i++) {
            result *= i;
            // Stops as soon as the product overflows, at 171!, instead of carrying infinity
            // forward.
            if (Double.isInfinite(result)) {
                throw domain("factorial of " + n + " is too large");
            }
        }
        return result;
    }

    private static double checked(double value) throws CalculationException {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            throw domain("result out of range");
        }
        return value;
    }

    /** True when the next character begins an operand, for an implied multiplication. */
    private boolean startsOperand() {
        if (pos >= text.length()) {
            return false;
        }
        char c = text.charAt(pos);
        // Includes √ and function names, so "2√9" is 6 and "3sin(30)" is a product. Because 'e' is
        // listed, "2e" means 2×e, not an exponent.
        if (isDigit(c) || c == '.' || c == '(' || c == 'π' || c == 'e' || c == '√') {
            return true;
        }
        for (String function : FUNCTIONS) {
            if (text.startsWith(function, pos)) {
                return true;
            }
        }
        return false;
    }

    private boolean eat(char c) {
        // Consumes the character only on a match, so chained calls such as eat('-') || eat('−')
        // each try their alternative at the same position.
        if (pos < text.length() && text.charAt(pos) == c) {
            pos++;
            return true;
        }
        return false;
    }

    private void skipSpaces() {
        while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) {
            pos++;
        }
    }

    private static boolean isDigit(char c) {
        return c >= '0' && c <= '9';
    }

    private static CalculationException syntax(String message) {
        return new CalculationException(CalculationException.SYNTAX, message);
    }

    private static CalculationException domain(String message) {
        return new CalculationException(CalculationException.DOMAIN, message);
    }
}
