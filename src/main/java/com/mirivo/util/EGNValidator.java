/*
 * Checks a ten-digit identity number string: its length, that it is numeric, a date of birth in
 * the first six digits with the century carried in the month, and a weighted check digit. Each
 * step prints its result to standard output.
 */
package com.mirivo.util;

public class EGNValidator {

	/**
	 * Weights for the first nine digits; the tenth digit is the check digit.
	 */
	private static int[] weights = { 2, 4, 8, 5, 10, 9, 7, 3, 6 };
	private String egn = null;

	public EGNValidator(String egn) {
		this.egn = egn;
	}

	public String getEgn() {
		return this.egn;
	}

	public void setEgn(String egn) {
		this.egn = egn;
	}

	public boolean isValid() {

		// egn must be non-null, because length() is called on it first.
		if (this.egn.length() != 10) {
			System.out.println("Expected length of 10, actual:" + egn.length());
			return false;
		}

		try {
			long test = Long.parseLong(this.egn);
		} catch (NumberFormatException e) {
			System.out.println("EGN should contain only numbers!");
			return false;
		}

		int year = Integer.parseInt(egn.substring(0, 2));
		System.out.println("year: " + year);
		// Two digits always give 0..99, so this rejects only a leading minus that parseLong
		// accepted, such as "-1".
		if ((year < 0) || (year > 99)) {
			System.out.println("Expected year between 00..99,  actual:" + year);
			return false;
		}

		int month = Integer.parseInt(egn.substring(2, 4));
		// Month 21..39 means the 1800s and month above 40 the 2000s. For example, month 42 with
		// year 00 gives 2000 and month 2, and that February has 29 days.
		int fullYear = (month > 40) ? 2000 + year : (month > 20) ? 1800 + year : 1900 + year;
		
		System.out.println("month before adjustment: " + month);
		if ((month > 20) && (month < 40)) {
			month = month - 20;
		} else if (month > 40) {
			month = month - 40;
		}
		
		System.out.println("month: " + month);
		if ((month < 1) || (month > 12)) {
			System.out.println("Month should be between 1..12,  actual:" + month);
			return false;
		}

		int day = Integer.parseInt(egn.substring(4, 6));
		System.out.println("day: " + day);
		int maxDay = (month == 2)
				? ((fullYear % 4 == 0 && (fullYear % 100 != 0 || fullYear % 400 == 0)) ? 29 : 28)
				: (month == 4 || month == 6 || month == 9 || month == 11) ? 30 : 31;
		if ((day < 1) || (day > maxDay)) {
			return false;
		}

		int nomer = Integer.parseInt(egn.substring(6, 9));
		System.out.println("number of birth: " + nomer);

		int sum = 0;
		for (int i = 0; i < egn.length() - 1; i++) {
			char digit = egn.charAt(i);
			sum += (digit - '0') * weights[i];
		}
		// A remainder of 10 gives the check digit 0.
		int checksum = sum % 11 % 10;

		System.out.println("Checksum: " + checksum);

		if (checksum != egn.charAt(9) - '0') {
			System.out.println("Checksum not correct expected " + (egn.charAt(9) - '0') + " actual " + checksum);
			return false;
		}

		System.out.println("EGN is valid!");
		return true;
	}
}
