package com.mirivo.util;

/**
 * Checks a Bulgarian EIK/BULSTAT: 9 digits, or 13 digits whose first nine form a valid EIK, each
 * ending with a weighted check digit.
 */
public class EIKValidator {

	private static final int[] weights9 = { 1, 2, 3, 4, 5, 6, 7, 8 };
	private static final int[] weights9Second = { 3, 4, 5, 6, 7, 8, 9, 10 };
	private static final int[] weights13 = { 2, 7, 3, 5 };
	private static final int[] weights13Second = { 4, 9, 5, 7 };

	public static boolean isValid(String eik) {
		if (eik == null || !eik.matches("^(\\d{9}|\\d{13})$")) {
			return false;
		}
		if (checkDigit(eik, 0, weights9, weights9Second) != eik.charAt(8) - '0') {
			return false;
		}
		return eik.length() == 9 || checkDigit(eik, 8, weights13, weights13Second) == eik.charAt(12) - '0';
	}

	/**
	 * Weighted sum modulo 11 of the digits from offset on; a remainder of 10 is taken again with the
	 * second weights, and a second 10 gives 0.
	 */
	private static int checkDigit(String eik, int offset, int[] weights, int[] secondWeights) {
		int checksum = weightedSum(eik, offset, weights) % 11;
		if (checksum == 10) {
			checksum = weightedSum(eik, offset, secondWeights) % 11;
		}
		return checksum == 10 ? 0 : checksum;
	}

	private static int weightedSum(String eik, int offset, int[] weights) {
		int sum = 0;
		for (int i = 0; i < weights.length; i++) {
			sum += (eik.charAt(offset + i) - '0') * weights[i];
		}
		return sum;
	}
}
