/*
 * Checks EGNValidator and EIKValidator against fixed numbers. EGN cases cover a correct check
 * digit, a wrong one, a wrong length, a non-digit, impossible month and day values and a leap day
 * that must pass. EIK cases accept only the nine-digit and thirteen-digit forms, and a
 * thirteen-digit one also needs its first nine digits to be valid.
 */
package com.mirivo.util;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ValidatorsTest {

    @Test
    public void egnAcceptsValidNumbersAndRejectsWrongOnes() {
        assertTrue(new EGNValidator("7501010025").isValid());
        assertTrue(new EGNValidator("7501010010").isValid()); // remainder 10 gives check digit 0
        assertFalse(new EGNValidator("7501010026").isValid()); // wrong check digit
        // Nine digits are too few for an EGN, which is ten.
        assertFalse(new EGNValidator("750101002").isValid());
        assertFalse(new EGNValidator("75010100A5").isValid());
        assertFalse(new EGNValidator("7513010025").isValid()); // month 13
        assertFalse(new EGNValidator("7502300029").isValid()); // 30 February
        assertFalse(new EGNValidator("7504310026").isValid()); // 31 April
        assertTrue(new EGNValidator("0042290021").isValid()); // 29 February 2000
    }

    @Test
    public void eikAcceptsValidNumbersAndRejectsWrongOnes() {
        assertTrue(EIKValidator.isValid("175074752"));
        assertTrue(EIKValidator.isValid("100000086")); // first remainder 10: second weights
        assertTrue(EIKValidator.isValid("1750747520019"));
        assertTrue(EIKValidator.isValid("1750747520154")); // second weights for the 13th digit
        assertFalse(EIKValidator.isValid("175074753"));
        assertFalse(EIKValidator.isValid("1750747520018"));
        assertFalse(EIKValidator.isValid("1750747530010")); // first nine digits not valid
        // Eight and ten digits are both rejected; only nine and thirteen pass.
        assertFalse(EIKValidator.isValid("17507475"));
        assertFalse(EIKValidator.isValid("1750747520"));
        assertFalse(EIKValidator.isValid("17507475A"));
    }
}
