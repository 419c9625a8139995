/*
 * Carries one row's user-defined column values as a single read-only object. A caller fills a
 * Builder with chained setter calls, one per column, and then calls build(). build() passes the
 * builder to the private constructor, which copies every builder field into the matching holder
 * field. After that the values are only read through getters. The holder and its Builder share the
 * same thirty-five field names and types, so the two field lists and the copy lines in the
 * constructor must stay in step. Nothing checks, converts or defaults any value, so an unset
 * column reads back as null.
 */
package com.alvotor.solumina.sfqa.application.impl;

import java.util.Date;

/**
 * Immutable holder of the thirty-five user-defined (UCF) column values of one discrepancy
 * component serial row (SFDB_DISCREPANCY_COMPONENT_SERIAL), so they travel as one object from
 * getSerialPreIu to the UDV parameter string. Built only through Builder; unset values stay null.
 */
public class DiscrepancyComponentUcfObjects
{

	/**
	 * The first eight fields have "Serial" in their names and the rest have "Srl". Getter and
	 * builder method names repeat each field name exactly, so searching for either spelling finds
	 * every place a column lives.
	 */
	private String ucfDiscrepancyComponentSerialVch1;

	private String ucfDiscrepancyComponentSerialVch2;

	private String ucfDiscrepancyComponentSerialVch3;

	private String ucfDiscrepancyComponentSerialVch4;

	private String ucfDiscrepancyComponentSerialVch5;

	/**
	 * Flag values are held as plain strings with no set of allowed values enforced here, so
	 * whatever the builder received, including null, is what the getter returns.
	 */
	private String ucfDiscrepancyComponentSerialFlag1;

	/**
	 * Date fields keep the very Date object passed to the builder, because the constructor makes
	 * no copy. A later change to that object through any other reference also changes what this
	 * holder reports.
	 */
	private Date ucfDiscrepancyComponentSerialDate1;

	/**
	 * Numeric columns are typed as Number, so any subclass such as Integer, Long or BigDecimal is
	 * accepted and returned unchanged. A caller that needs a specific type must convert the value
	 * itself, for example with intValue() or doubleValue().
	 */
	private Number ucfDiscrepancyComponentSerialNumber1;

	/**
	 * The string columns continue here at 6 through 15, after the five "Serial" string columns, so
	 * the plain string set runs 1 to 15 across the two spellings.
	 */
	private String ucfDiscrepancyComponentSrlVch6;

	private String ucfDiscrepancyComponentSrlVch7;

	private String ucfDiscrepancyComponentSrlVch8;

	private String ucfDiscrepancyComponentSrlVch9;

	private String ucfDiscrepancyComponentSrlVch10;

	private String ucfDiscrepancyComponentSrlVch11;

	private String ucfDiscrepancyComponentSrlVch12;

	private String ucfDiscrepancyComponentSrlVch13;

	private String ucfDiscrepancyComponentSrlVch14;

	private String ucfDiscrepancyComponentSrlVch15;

	/**
	 * Number columns 2 to 5 complete the set begun by ucfDiscrepancyComponentSerialNumber1 and
	 * follow the same pass-through rule. Null means the builder setter was never called or was
	 * called with null.
	 */
	private Number ucfDiscrepancyComponentSrlNumber2;

	private Number ucfDiscrepancyComponentSrlNumber3;

	private Number ucfDiscrepancyComponentSrlNumber4;

	private Number ucfDiscrepancyComponentSrlNumber5;

	/**
	 * Date columns 2 to 5 continue from ucfDiscrepancyComponentSerialDate1 and share its rule of
	 * holding the caller's Date reference as is.
	 */
	private Date ucfDiscrepancyComponentSrlDate2;

	private Date ucfDiscrepancyComponentSrlDate3;

	private Date ucfDiscrepancyComponentSrlDate4;

	private Date ucfDiscrepancyComponentSrlDate5;

	/**
	 * Flag columns 2 to 5 continue from ucfDiscrepancyComponentSerialFlag1 and are free-form
	 * strings like it.
	 */
	private String ucfDiscrepancyComponentSrlFlag2;

	private String ucfDiscrepancyComponentSrlFlag3;

	private String ucfDiscrepancyComponentSrlFlag4;

	private String ucfDiscrepancyComponentSrlFlag5;

	/**
	 * These three fields and the two that follow keep their numeric suffixes as written. They are
	 * plain strings, and no size limit is checked anywhere in this class.
	 */
	private String ucfDiscrepancyComponentSrlVch2551;

	private String ucfDiscrepancyComponentSrlVch2552;

	private String ucfDiscrepancyComponentSrlVch2553;

	private String ucfDiscrepancyComponentSrlVch40001;

	private String ucfDiscrepancyComponentSrlVch40002;

	/**
	 * Every getter returns its field directly with no null check or default, so callers must
	 * handle null for any column the builder did not set.
	 */
	public String getUcfDiscrepancyComponentSerialVch1()
	{
		return ucfDiscrepancyComponentSerialVch1;
	}

	public String getUcfDiscrepancyComponentSerialVch2()
	{
		return ucfDiscrepancyComponentSerialVch2;
	}

	public String getUcfDiscrepancyComponentSerialVch3()
	{
		return ucfDiscrepancyComponentSerialVch3;
	}

	public String getUcfDiscrepancyComponentSerialVch4()
	{
		return ucfDiscrepancyComponentSerialVch4;
	}

	public String getUcfDiscrepancyComponentSerialVch5()
	{
		return ucfDiscrepancyComponentSerialVch5;
	}

	public String getUcfDiscrepancyComponentSerialFlag1()
	{
		return ucfDiscrepancyComponentSerialFlag1;
	}

	/**
	 * Returns the stored Date reference itself. Changing the returned object, for example with
	 * setTime, changes the value this holder gives to every later reader.
	 */
	public Date getUcfDiscrepancyComponentSerialDate1()
	{
		return ucfDiscrepancyComponentSerialDate1;
	}

	/**
	 * The result's runtime type is whatever Number subclass the builder was given. Comparing
	 * numbers from two holders with equals can therefore fail when one holds an Integer and the
	 * other a Long of the same value.
	 */
	public Number getUcfDiscrepancyComponentSerialNumber1()
	{
		return ucfDiscrepancyComponentSerialNumber1;
	}

	public String getUcfDiscrepancyComponentSrlVch6()
	{
		return ucfDiscrepancyComponentSrlVch6;
	}

	public String getUcfDiscrepancyComponentSrlVch7()
	{
		return ucfDiscrepancyComponentSrlVch7;
	}

	public String getUcfDiscrepancyComponentSrlVch8()
	{
		return ucfDiscrepancyComponentSrlVch8;
	}

	public String getUcfDiscrepancyComponentSrlVch9()
	{
		return ucfDiscrepancyComponentSrlVch9;
	}

	public String getUcfDiscrepancyComponentSrlVch10()
	{
		return ucfDiscrepancyComponentSrlVch10;
	}

	public String getUcfDiscrepancyComponentSrlVch11()
	{
		return ucfDiscrepancyComponentSrlVch11;
	}

	public String getUcfDiscrepancyComponentSrlVch12()
	{
		return ucfDiscrepancyComponentSrlVch12;
	}

	public String getUcfDiscrepancyComponentSrlVch13()
	{
		return ucfDiscrepancyComponentSrlVch13;
	}

	public String getUcfDiscrepancyComponentSrlVch14()
	{
		return ucfDiscrepancyComponentSrlVch14;
	}

	public String getUcfDiscrepancyComponentSrlVch15()
	{
		return ucfDiscrepancyComponentSrlVch15;
	}

	public Number getUcfDiscrepancyComponentSrlNumber2()
	{
		return ucfDiscrepancyComponentSrlNumber2;
	}

	public Number getUcfDiscrepancyComponentSrlNumber3()
	{
		return ucfDiscrepancyComponentSrlNumber3;
	}

	public Number getUcfDiscrepancyComponentSrlNumber4()
	{
		return ucfDiscrepancyComponentSrlNumber4;
	}

	public Number getUcfDiscrepancyComponentSrlNumber5()
	{
		return ucfDiscrepancyComponentSrlNumber5;
	}

	public Date getUcfDiscrepancyComponentSrlDate2()
	{
		return ucfDiscrepancyComponentSrlDate2;
	}

	public Date getUcfDiscrepancyComponentSrlDate3()
	{
		return ucfDiscrepancyComponentSrlDate3;
	}

	public Date getUcfDiscrepancyComponentSrlDate4()
	{
		return ucfDiscrepancyComponentSrlDate4;
	}

	public Date getUcfDiscrepancyComponentSrlDate5()
	{
		return ucfDiscrepancyComponentSrlDate5;
	}

	public String getUcfDiscrepancyComponentSrlFlag2()
	{
		return ucfDiscrepancyComponentSrlFlag2;
	}

	public String getUcfDiscrepancyComponentSrlFlag3()
	{
		return ucfDiscrepancyComponentSrlFlag3;
	}

	public String getUcfDiscrepancyComponentSrlFlag4()
	{
		return ucfDiscrepancyComponentSrlFlag4;
	}

	public String getUcfDiscrepancyComponentSrlFlag5()
	{
		return ucfDiscrepancyComponentSrlFlag5;
	}

	public String getUcfDiscrepancyComponentSrlVch2551()
	{
		return ucfDiscrepancyComponentSrlVch2551;
	}

	public String getUcfDiscrepancyComponentSrlVch2552()
	{
		return ucfDiscrepancyComponentSrlVch2552;
	}

	public String getUcfDiscrepancyComponentSrlVch2553()
	{
		return ucfDiscrepancyComponentSrlVch2553;
	}

	public String getUcfDiscrepancyComponentSrlVch40001()
	{
		return ucfDiscrepancyComponentSrlVch40001;
	}

	public String getUcfDiscrepancyComponentSrlVch40002()
	{
		return ucfDiscrepancyComponentSrlVch40002;
	}

	/**
	 * Setters return the builder for chaining; build() validates nothing.
	 */
	public static class Builder
	{

		/**
		 * Builder fields mirror the holder's fields one for one and start as null. They are the
		 * working state that build() reads, so the order of setter calls does not matter, only the
		 * last value set for each column.
		 */
		private String ucfDiscrepancyComponentSerialVch1;

		private String ucfDiscrepancyComponentSerialVch2;

		private String ucfDiscrepancyComponentSerialVch3;

		private String ucfDiscrepancyComponentSerialVch4;

		private String ucfDiscrepancyComponentSerialVch5;

		private String ucfDiscrepancyComponentSerialFlag1;

		private Date ucfDiscrepancyComponentSerialDate1;

		private Number ucfDiscrepancyComponentSerialNumber1;

		private String ucfDiscrepancyComponentSrlVch6;

		private String ucfDiscrepancyComponentSrlVch7;

		private String ucfDiscrepancyComponentSrlVch8;

		private String ucfDiscrepancyComponentSrlVch9;

		private String ucfDiscrepancyComponentSrlVch10;

		private String ucfDiscrepancyComponentSrlVch11;

		private String ucfDiscrepancyComponentSrlVch12;

		private String ucfDiscrepancyComponentSrlVch13;

		private String ucfDiscrepancyComponentSrlVch14;

		private String ucfDiscrepancyComponentSrlVch15;

		private Number ucfDiscrepancyComponentSrlNumber2;

		private Number ucfDiscrepancyComponentSrlNumber3;

		private Number ucfDiscrepancyComponentSrlNumber4;

		private Number ucfDiscrepancyComponentSrlNumber5;

		private Date ucfDiscrepancyComponentSrlDate2;

		private Date ucfDiscrepancyComponentSrlDate3;

		private Date ucfDiscrepancyComponentSrlDate4;

		private Date ucfDiscrepancyComponentSrlDate5;

		private String ucfDiscrepancyComponentSrlFlag2;

		private String ucfDiscrepancyComponentSrlFlag3;

		private String ucfDiscrepancyComponentSrlFlag4;

		private String ucfDiscrepancyComponentSrlFlag5;

		private String ucfDiscrepancyComponentSrlVch2551;

		private String ucfDiscrepancyComponentSrlVch2552;

		private String ucfDiscrepancyComponentSrlVch2553;

		private String ucfDiscrepancyComponentSrlVch40001;

		private String ucfDiscrepancyComponentSrlVch40002;

		/**
		 * Each setter overwrites its field and returns the same builder, so repeated calls keep
		 * only the last value and passing null clears an earlier one. For example,
		 * ucfDiscrepancyComponentSerialVch1("A") followed by
		 * ucfDiscrepancyComponentSerialVch1(null) leaves the built holder's getter returning null.
		 */
		public Builder ucfDiscrepancyComponentSerialVch1(String ucfDiscrepancyComponentSerialVch1)
		{
			this.ucfDiscrepancyComponentSerialVch1 = ucfDiscrepancyComponentSerialVch1;
			return this;
		}

		public Builder ucfDiscrepancyComponentSerialVch2(String ucfDiscrepancyComponentSerialVch2)
		{
			this.ucfDiscrepancyComponentSerialVch2 = ucfDiscrepancyComponentSerialVch2;
			return this;
		}

		public Builder ucfDiscrepancyComponentSerialVch3(String ucfDiscrepancyComponentSerialVch3)
		{
			this.ucfDiscrepancyComponentSerialVch3 = ucfDiscrepancyComponentSerialVch3;
			return this;
		}

		public Builder ucfDiscrepancyComponentSerialVch4(String ucfDiscrepancyComponentSerialVch4)
		{
			this.ucfDiscrepancyComponentSerialVch4 = ucfDiscrepancyComponentSerialVch4;
			return this;
		}

		public Builder ucfDiscrepancyComponentSerialVch5(String ucfDiscrepancyComponentSerialVch5)
		{
			this.ucfDiscrepancyComponentSerialVch5 = ucfDiscrepancyComponentSerialVch5;
			return this;
		}

		public Builder ucfDiscrepancyComponentSerialFlag1(String ucfDiscrepancyComponentSerialFlag1)
		{
			this.ucfDiscrepancyComponentSerialFlag1 = ucfDiscrepancyComponentSerialFlag1;
			return this;
		}

		/**
		 * The Date is stored by reference, not copied, so the holder built later shares this same
		 * object with the caller.
		 */
		public Builder ucfDiscrepancyComponentSerialDate1(Date ucfDiscrepancyComponentSerialDate1)
		{
			this.ucfDiscrepancyComponentSerialDate1 = ucfDiscrepancyComponentSerialDate1;
			return this;
		}

		/**
		 * Accepts any Number subclass, and no rounding, scale change or type conversion happens on
		 * the way into the holder.
		 */
		public Builder ucfDiscrepancyComponentSerialNumber1(Number ucfDiscrepancyComponentSerialNumber1)
		{
			this.ucfDiscrepancyComponentSerialNumber1 = ucfDiscrepancyComponentSerialNumber1;
			return this;
		}

		public Builder ucfDiscrepancyComponentSrlVch6(String ucfDiscrepancyComponentSrlVch6)
		{
			this.ucfDiscrepancyComponentSrlVch6 = ucfDiscrepancyComponentSrlVch6;
			return this;
		}

		public Builder ucfDiscrepancyComponentSrlVch7(String ucfDiscrepancyComponentSrlVch7)
		{
			this.ucfDiscrepancyComponentSrlVch7 = ucfDiscrepancyComponentSrlVch7;
			return this;
		}

		public Builder ucfDiscrepancyComponentSrlVch8(String ucfDiscrepancyComponentSrlVch8)
		{
			this.ucfDiscrepancyComponentSrlVch8 = ucfDiscrepancyComponentSrlVch8;
			return this;
		}

		public Builder ucfDiscrepancyComponentSrlVch9(String ucfDiscrepancyComponentSrlVch9)
		{
			this.ucfDiscrepancyComponentSrlVch9 = ucfDiscrepancyComponentSrlVch9;
			return this;
		}

		public Builder ucfDiscrepancyComponentSrlVch10(String ucfDiscrepancyComponentSrlVch10)
		{
			this.ucfDiscrepancyComponentSrlVch10 = ucfDiscrepancyComponentSrlVch10;
			return this;
		}

		public Builder ucfDiscrepancyComponentSrlVch11(String ucfDiscrepancyComponentSrlVch11)
		{
			this.ucfDiscrepancyComponentSrlVch11 = ucfDiscrepancyComponentSrlVch11;
			return this;
		}

		public Builder ucfDiscrepancyComponentSrlVch12(String ucfDiscrepancyComponentSrlVch12)
		{
			this.ucfDiscrepancyComponentSrlVch12 = ucfDiscrepancyComponentSrlVch12;
			return this;
		}

		public Builder ucfDiscrepancyComponentSrlVch13(String ucfDiscrepancyComponentSrlVch13)
		{
			this.ucfDiscrepancyComponentSrlVch13 = ucfDiscrepancyComponentSrlVch13;
			return this;
		}

		public Builder ucfDiscrepancyComponentSrlVch14(String ucfDiscrepancyComponentSrlVch14)
		{
			this.ucfDiscrepancyComponentSrlVch14 = ucfDiscrepancyComponentSrlVch14;
			return this;
		}

		public Builder ucfDiscrepancyComponentSrlVch15(String ucfDiscrepancyComponentSrlVch15)
		{
			this.ucfDiscrepancyComponentSrlVch15 = ucfDiscrepancyComponentSrlVch15;
			return this;
		}

		public Builder ucfDiscrepancyComponentSrlNumber2(Number ucfDiscrepancyComponentSrlNumber2)
		{
			this.ucfDiscrepancyComponentSrlNumber2 = ucfDiscrepancyComponentSrlNumber2;
			return this;
		}

		public Builder ucfDiscrepancyComponentSrlNumber3(Number ucfDiscrepancyComponentSrlNumber3)
		{
			this.ucfDiscrepancyComponentSrlNumber3 = ucfDiscrepancyComponentSrlNumber3;
			return this;
		}

		public Builder ucfDiscrepancyComponentSrlNumber4(Number ucfDiscrepancyComponentSrlNumber4)
		{
			this.ucfDiscrepancyComponentSrlNumber4 = ucfDiscrepancyComponentSrlNumber4;
			return this;
		}

		public Builder ucfDiscrepancyComponentSrlNumber5(Number ucfDiscrepancyComponentSrlNumber5)
		{
			this.ucfDiscrepancyComponentSrlNumber5 = ucfDiscrepancyComponentSrlNumber5;
			return this;
		}

		public Builder ucfDiscrepancyComponentSrlDate2(Date ucfDiscrepancyComponentSrlDate2)
		{
			this.ucfDiscrepancyComponentSrlDate2 = ucfDiscrepancyComponentSrlDate2;
			return this;
		}

		public Builder ucfDiscrepancyComponentSrlDate3(Date ucfDiscrepancyComponentSrlDate3)
		{
			this.ucfDiscrepancyComponentSrlDate3 = ucfDiscrepancyComponentSrlDate3;
			return this;
		}

		public Builder ucfDiscrepancyComponentSrlDate4(Date ucfDiscrepancyComponentSrlDate4)
		{
			this.ucfDiscrepancyComponentSrlDate4 = ucfDiscrepancyComponentSrlDate4;
			return this;
		}

		public Builder ucfDiscrepancyComponentSrlDate5(Date ucfDiscrepancyComponentSrlDate5)
		{
			this.ucfDiscrepancyComponentSrlDate5 = ucfDiscrepancyComponentSrlDate5;
			return this;
		}

		public Builder ucfDiscrepancyComponentSrlFlag2(String ucfDiscrepancyComponentSrlFlag2)
		{
			this.ucfDiscrepancyComponentSrlFlag2 = ucfDiscrepancyComponentSrlFlag2;
			return this;
		}

		public Builder ucfDiscrepancyComponentSrlFlag3(String ucfDiscrepancyComponentSrlFlag3)
		{
			this.ucfDiscrepancyComponentSrlFlag3 = ucfDiscrepancyComponentSrlFlag3;
			return this;
		}

		public Builder ucfDiscrepancyComponentSrlFlag4(String ucfDiscrepancyComponentSrlFlag4)
		{
			this.ucfDiscrepancyComponentSrlFlag4 = ucfDiscrepancyComponentSrlFlag4;
			return this;
		}

		public Builder ucfDiscrepancyComponentSrlFlag5(String ucfDiscrepancyComponentSrlFlag5)
		{
			this.ucfDiscrepancyComponentSrlFlag5 = ucfDiscrepancyComponentSrlFlag5;
			return this;
		}

		public Builder ucfDiscrepancyComponentSrlVch2551(String ucfDiscrepancyComponentSrlVch2551)
		{
			this.ucfDiscrepancyComponentSrlVch2551 = ucfDiscrepancyComponentSrlVch2551;
			return this;
		}

		public Builder ucfDiscrepancyComponentSrlVch2552(String ucfDiscrepancyComponentSrlVch2552)
		{
			this.ucfDiscrepancyComponentSrlVch2552 = ucfDiscrepancyComponentSrlVch2552;
			return this;
		}

		public Builder ucfDiscrepancyComponentSrlVch2553(String ucfDiscrepancyComponentSrlVch2553)
		{
			this.ucfDiscrepancyComponentSrlVch2553 = ucfDiscrepancyComponentSrlVch2553;
			return this;
		}

		public Builder ucfDiscrepancyComponentSrlVch40001(String ucfDiscrepancyComponentSrlVch40001)
		{
			this.ucfDiscrepancyComponentSrlVch40001 = ucfDiscrepancyComponentSrlVch40001;
			return this;
		}

		/**
		 * This is the last of the thirty-five setters. A new column needs five additions: a holder
		 * field, a builder field, a setter like this one, a getter, and an assignment in the
		 * private constructor. Without all of them its value never reaches the holder.
		 */
		public Builder ucfDiscrepancyComponentSrlVch40002(String ucfDiscrepancyComponentSrlVch40002)
		{
			this.ucfDiscrepancyComponentSrlVch40002 = ucfDiscrepancyComponentSrlVch40002;
			return this;
		}

		/**
		 * Each call creates a new holder from the builder's current values.
		 */
		public DiscrepancyComponentUcfObjects build()
		{
			// The builder stays usable after this call because the constructor copies the field
			// values at that moment. For example, set Vch1 to "A" and build h1, then set Vch1 to
			// "B" and build h2. h1 still returns "A" and h2 returns "B", while any field set only
			// once is shared by both.
			return new DiscrepancyComponentUcfObjects(this);
		}

	}

	/**
	 * This constructor is private and only Builder.build() calls it, so it is the single point
	 * where builder state becomes holder state.
	 */
	private DiscrepancyComponentUcfObjects(Builder builder)
	{
		// These assignments copy references field by field with no checks, so the holder reflects
		// the builder exactly as it stands now. If one line were left out, that column would be
		// null in every holder even when the builder set it.
		ucfDiscrepancyComponentSerialVch1 = builder.ucfDiscrepancyComponentSerialVch1;
		ucfDiscrepancyComponentSerialVch2 = builder.ucfDiscrepancyComponentSerialVch2;
		ucfDiscrepancyComponentSerialVch3 = builder.ucfDiscrepancyComponentSerialVch3;
		ucfDiscrepancyComponentSerialVch4 = builder.ucfDiscrepancyComponentSerialVch4;
		ucfDiscrepancyComponentSerialVch5 = builder.ucfDiscrepancyComponentSerialVch5;
		ucfDiscrepancyComponentSerialFlag1 = builder.ucfDiscrepancyComponentSerialFlag1;
		// This copies the reference, not the object, so this holder, the builder and the original
		// caller all point at one Date object.
		ucfDiscrepancyComponentSerialDate1 = builder.ucfDiscrepancyComponentSerialDate1;
		ucfDiscrepancyComponentSerialNumber1 = builder.ucfDiscrepancyComponentSerialNumber1;
		ucfDiscrepancyComponentSrlVch6 = builder.ucfDiscrepancyComponentSrlVch6;
		ucfDiscrepancyComponentSrlVch7 = builder.ucfDiscrepancyComponentSrlVch7;
		ucfDiscrepancyComponentSrlVch8 = builder.ucfDiscrepancyComponentSrlVch8;
		ucfDiscrepancyComponentSrlVch9 = builder.ucfDiscrepancyComponentSrlVch9;
		ucfDiscrepancyComponentSrlVch10 = builder.ucfDiscrepancyComponentSrlVch10;
		ucfDiscrepancyComponentSrlVch11 = builder.ucfDiscrepancyComponentSrlVch11;
		ucfDiscrepancyComponentSrlVch12 = builder.ucfDiscrepancyComponentSrlVch12;
		ucfDiscrepancyComponentSrlVch13 = builder.ucfDiscrepancyComponentSrlVch13;
		ucfDiscrepancyComponentSrlVch14 = builder.ucfDiscrepancyComponentSrlVch14;
		ucfDiscrepancyComponentSrlVch15 = builder.ucfDiscrepancyComponentSrlVch15;
		ucfDiscrepancyComponentSrlNumber2 = builder.ucfDiscrepancyComponentSrlNumber2;
		ucfDiscrepancyComponentSrlNumber3 = builder.ucfDiscrepancyComponentSrlNumber3;
		ucfDiscrepancyComponentSrlNumber4 = builder.ucfDiscrepancyComponentSrlNumber4;
		ucfDiscrepancyComponentSrlNumber5 = builder.ucfDiscrepancyComponentSrlNumber5;
		ucfDiscrepancyComponentSrlDate2 = builder.ucfDiscrepancyComponentSrlDate2;
		ucfDiscrepancyComponentSrlDate3 = builder.ucfDiscrepancyComponentSrlDate3;
		ucfDiscrepancyComponentSrlDate4 = builder.ucfDiscrepancyComponentSrlDate4;
		ucfDiscrepancyComponentSrlDate5 = builder.ucfDiscrepancyComponentSrlDate5;
		ucfDiscrepancyComponentSrlFlag2 = builder.ucfDiscrepancyComponentSrlFlag2;
		ucfDiscrepancyComponentSrlFlag3 = builder.ucfDiscrepancyComponentSrlFlag3;
		ucfDiscrepancyComponentSrlFlag4 = builder.ucfDiscrepancyComponentSrlFlag4;
		ucfDiscrepancyComponentSrlFlag5 = builder.ucfDiscrepancyComponentSrlFlag5;
		ucfDiscrepancyComponentSrlVch2551 = builder.ucfDiscrepancyComponentSrlVch2551;
		ucfDiscrepancyComponentSrlVch2552 = builder.ucfDiscrepancyComponentSrlVch2552;
		ucfDiscrepancyComponentSrlVch2553 = builder.ucfDiscrepancyComponentSrlVch2553;
		ucfDiscrepancyComponentSrlVch40001 = builder.ucfDiscrepancyComponentSrlVch40001;
		// After this last assignment no code in the class changes any field again, which keeps the
		// holder read-only after construction.
		ucfDiscrepancyComponentSrlVch40002 = builder.ucfDiscrepancyComponentSrlVch40002;
	}

}
