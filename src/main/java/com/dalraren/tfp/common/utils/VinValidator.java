package com.dalraren.tfp.common.utils;

import java.util.regex.Pattern;

/**
 * Utilities to validate a Vehicle Identification Number (VIN).
 */
public class VinValidator
{
	// Pattern used to validate VIN
	private static final Pattern VIN_MATCHER = Pattern.compile("([A-HJ-NPR-Z0-9]){17}");

	// Check digit weights used for FMVSS validation
	private static final short[] CHECK_DIGIT_FMVCSS_WEIGHTS = {
			8,
			7,
			6,
			5,
			4,
			3,
			2,
			10,
			0,
			9,
			8,
			7,
			6,
			5,
			4,
			3,
			2,
	};

	/**
	 * Checks whether a VIN follows the FMVSS guidelines.
	 * 
	 * @param vin
	 *            candidate to 17 character string, as described by Department
	 *            of Transportation, Federal Motor Vehicle Safety Standards
	 *            (FMVSS)
	 * @return true if conforms to standard, otherwise returns false.
	 */
	public static boolean isValidFMVSS(String vin)
	{
		// Any validation failure, including null or empty input, yields false.
		try
		{
			validateFMVSS(vin);
			return true;
		}
		catch (IllegalArgumentException ignored)
		{
		}

		return false;
	}

	/**
	 * Lowercase letters pass because the VIN is upper-cased first; every rejection is an
	 * IllegalArgumentException naming the reason.
	 */
	public static void validateFMVSS(String vin) throws IllegalArgumentException
	{

		if (vin == null)
		{
			throw new IllegalArgumentException("VIN may not be null");
		}

		if (vin.isEmpty())
		{
			throw new IllegalArgumentException("VIN may not be empty");
		}

		// ensure everything is capital
		vin = vin.toUpperCase();

		if (vin.length() != 17)
		{
			throw new IllegalArgumentException(String.format("Invalid VIN [%s] - is not 17 characters",
															 vin));
		}

		if (!VIN_MATCHER.matcher(vin)
						.matches())
		{
			throw new IllegalArgumentException(String.format("Invalid VIN [%s] - contains illegal characters",
															 vin));
		}

		char checkDigit = calculateCheckDigitFMVCSS(vin);

		if (vin.charAt(8) != checkDigit)
		{
			throw new IllegalArgumentException(String.format("Invalid VIN [%s] - wrong check digit (9th character) " +
																"(should be %s)",
															 vin,
															 checkDigit));
		}

		char w = vin.charAt(9);
		if (w == 48 || w == 'U' || w == 'Z')
		{
			throw new IllegalArgumentException(String.format("Invalid VIN [%s] - invalid model year (10th character)",
															 vin));
		}
	}

	/**
	 * Expects at least 17 characters matching VIN_MATCHER; shorter input throws
	 * StringIndexOutOfBoundsException. Position 8 is skipped, so the current check character never
	 * affects the result.
	 */
	public static char calculateCheckDigitFMVCSS(String vin)
	{
		int sum = 0;
		for (int i = 0; i < 17; ++i)
		{
			int term;
			if (i == 8)
			{
				continue; // don't count the check digit
			}
			char c = vin.charAt(i);
			// Letters map to 1-9 repeating: code 66 gives 1 % 9 + 1 = 2; codes from 83 up add one,
			// so 83 gives 18 % 9 + 1 + 1 = 2.
			if (c >= 65)
			{
				// "transliterate"
				term = (c - 65) % 9 + 1;
				if (c >= 83)
				{
					term++;
				}
			}
			else
			{
				term = (c - 48) % 10;
			}
			// weight
			sum += term * CHECK_DIGIT_FMVCSS_WEIGHTS[i];
		}
		// A remainder of 10 is written as 'X'; e.g. sum 351 gives 351 % 11 = 10.
		int expect = sum % 11;
		if (expect < 10)
		{
			return (char) (48 + expect);
		}
		else
		{
			return 'X';
		}
	}
}
