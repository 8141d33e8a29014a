/*
 * Fraction of two ints whose constructor keeps the denominator positive and non-zero but does not
 * reduce. Arithmetic cross-multiplies into a new object and reduces it by subtraction-based GCD.
 * Equality compares raw fields, so an unreduced 6/8 from the constructor differs from 3/4.
 * compareTo orders by double value and breaks ties by denominator.
 */
package brirora.music;

import java.io.Serializable;

public class Rational implements Serializable, Comparable
{
	private static final long serialVersionUID = 4538820761483790270L;    // the saved scores' own
	private int numerator;
	private int denominator;

	public Rational(int numerator, int denominator)
	{
		if (denominator == 0)
		{
			// A zero denominator is replaced by 1, so new Rational(5, 0) holds 5/1.
			denominator = 1;
		}

		// if the denominator is negative, encode the negative in the numerator.
		if (denominator < 0)
		{
			// For example, (3, -4) becomes -3/4; reduce and gcd rely on the denominator being
			// positive.
			denominator *= -1;
			numerator *= -1;
		}

		this.numerator = numerator;
		this.denominator = denominator;
	}

	// PUBLIC INTERFACE -----------------------------------------------------------
	public Rational add(Rational rat)
	{
		int newDenominator = denominator * rat.getDenominator();
		// 1/2 + 1/3 gives (1*3 + 1*2)/(2*3) = 5/6 before reduction.
		int newNumerator = numerator * rat.getDenominator() + rat.getNumerator() * denominator;

		return new Rational(newNumerator, newDenominator).reduce();
	}

	public Rational subtract(Rational rat)
	{
		int newDenominator = denominator * rat.getDenominator();
		int newNumerator = numerator * rat.getDenominator() - rat.getNumerator() * denominator;

		return new Rational(newNumerator, newDenominator).reduce();
	}

	public Rational multiply(Rational rat)
	{
		int newNumerator   = numerator * rat.getNumerator();
		int newDenominator = denominator * rat.getDenominator();

		return new Rational(newNumerator, newDenominator).reduce();
	}

	public Rational divide(Rational rat)
	{
		return this.multiply(rat.reciprocal());
	}

	public Rational reciprocal()
	{
		// The constructor renormalises the sign, so -3/4 yields -4/3.
		return new Rational(denominator, numerator);
	}

	public int getNumerator()
	{
		return numerator;
	}


	public int getDenominator()
	{
		return denominator;
	}

	public boolean equals(Object obj)
	{
		if ((obj instanceof Rational) && (numerator == ((Rational) obj).getNumerator()) && (denominator == ((Rational) obj).getDenominator()))
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	public int hashCode()
	{
		// Uses the same two fields as equals, so equal objects hash alike.
		return 31 * numerator + denominator;
	}

	public String toString()
	{
		String str;
		// handle the zero case:
		if (numerator == 0)
		{
			str = "0";
		}
		else if (denominator == 1)
		{
			str = numerator + "";
		}
		else
		{
			str = numerator + "/" + denominator;
		}

		return str;
	}



	// PRIVATE INTERFACE ----------------------------------------------------------
	// reduces the fraction and returns it; used on the results of arithmetic
	private Rational reduce()
	{
		// Zero is returned unreduced, as 0/6, because gcd with a zero argument would never
		// terminate.
		if (numerator == 0)
		{
			return this;
		}

		// reduce fraction:
		int currentGCD = gcd(Math.abs(numerator), denominator);
		// Mutates this; it is only called on objects just built by the arithmetic methods.
		numerator = numerator/currentGCD;
		denominator = denominator/currentGCD;
		return this;
	}

	private int gcd(int fact1, int fact2)
	{
		// Repeated subtraction needs both arguments positive: gcd(6, 8) runs (6,2), (4,2), (2,2),
		// giving 2.
		while (fact1 != fact2)
		{
			if (fact1 > fact2)
			{
				fact1 -= fact2;
			}
			else if (fact1 < fact2)
			{
				fact2 -= fact1;
			}
		}

		return fact1;
	}

	// OBJECT INTERFACE
	public Object clone()
	{
		// Built through the constructor rather than super.clone, giving a new object with the same
		// fields.
		return new Rational(numerator, denominator);
	}


	public int compareTo(Object obj)
	{
		if (obj instanceof Rational)
		{
			Rational rational = (Rational)obj;

			// Values are compared as doubles, so 1/3 and 2/6 compare equal here and fall to the
			// denominator tie-break.
			double thisValue = (double) this.numerator / this.denominator;
			double thatValue = (double) rational.numerator / rational.denominator;

			if ((this.numerator == rational.numerator) && (this.denominator == rational.denominator))
			{
				return 0;
			}
			else
			{
				// equal values in other forms, such as 3/4 and 6/8, are ordered by denominator
				if ((thisValue < thatValue) || ((thisValue == thatValue) && (this.denominator < rational.denominator)))
				{
					return -1;
				}
				else
				{
					return 1;
				}
			}
		}
		else
		{
			// Any argument that is not a Rational, including null, throws here rather than
			// returning an order.
			throw new ClassCastException("Trying to compare a Rational to a non- Rational object.");
		}
	}
}
