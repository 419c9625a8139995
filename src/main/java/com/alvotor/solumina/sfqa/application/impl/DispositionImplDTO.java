/*
 * Carries one disposition row's identifiers, part, lot and serial numbers, quantity, block and
 * flags as a value object. Instances are created only through the nested Builder: its setters fill
 * builder fields and return the builder for chaining, and build passes the builder to a private
 * constructor that copies every field across. The outer class exposes getters only, so values are
 * fixed once built and any field never set on the builder stays null.
 */
package com.alvotor.solumina.sfqa.application.impl;

/**
 * The only constructor is private, so a Builder is the sole way to create an instance.
 */
public class DispositionImplDTO
{

	private String discrepancyId;

	private Number discrepancyLineNumber;

	private String partNumber;

	private String partChange;

	private String itemId;

	private String referenceDesignator;

	private String sqlTransaction;

	private String parentLotNumber;

	private String parentSerialNumber;

	private String serialNumber;

	private String lotNumber;

	private Number affectedQuantity;

	private String partDataCollectionId;

	private String blockId;

	private String tag;

	private String finalCompDispFlag;

	public String getDiscrepancyId()
	{
		return discrepancyId;
	}

	public Number getDiscrepancyLineNumber()
	{
		return discrepancyLineNumber;
	}

	public String getPartNumber()
	{
		return partNumber;
	}

	public String getPartChange()
	{
		return partChange;
	}

	public String getItemId()
	{
		return itemId;
	}

	public String getReferenceDesignator()
	{
		return referenceDesignator;
	}

	public String getSqlTransaction()
	{
		return sqlTransaction;
	}

	public String getParentLotNumber()
	{
		return parentLotNumber;
	}

	public String getParentSerialNumber()
	{
		return parentSerialNumber;
	}

	public String getSerialNumber()
	{
		return serialNumber;
	}

	public String getLotNumber()
	{
		return lotNumber;
	}

	public Number getAffectedQuantity()
	{
		return affectedQuantity;
	}

	public String getPartDataCollectionId()
	{
		return partDataCollectionId;
	}

	public String getBlockId()
	{
		return blockId;
	}

	public String getTag()
	{
		return tag;
	}

	public String getFinalCompDispFlag()
	{
		return finalCompDispFlag;
	}

	/**
	 * Mirrors the outer class field for field; adding a value means adding a builder field, a
	 * setter, a copy line in the private constructor and a getter.
	 */
	public static class Builder
	{
		private String discrepancyId;

		private Number discrepancyLineNumber;

		private String partNumber;

		private String partChange;

		private String itemId;

		private String referenceDesignator;

		private String sqlTransaction;

		private String parentLotNumber;

		private String parentSerialNumber;

		private String serialNumber;

		private String lotNumber;

		private Number affectedQuantity;

		private String partDataCollectionId;

		private String blockId;

		private String tag;

		private String finalCompDispFlag;

		/**
		 * Each setter stores its argument and returns the same builder; setting a field twice
		 * keeps the last value.
		 */
		public Builder discrepancyId(String discrepancyId)
		{
			this.discrepancyId = discrepancyId;
			return this;
		}

		public Builder discrepancyLineNumber(Number discrepancyLineNumber)
		{
			this.discrepancyLineNumber = discrepancyLineNumber;
			return this;
		}

		public Builder partNumber(String partNumber)
		{
			this.partNumber = partNumber;
			return this;
		}

		public Builder partChange(String partChange)
		{
			this.partChange = partChange;
			return this;
		}

		public Builder itemId(String itemId)
		{
			this.itemId = itemId;
			return this;
		}

		public Builder referenceDesignator(String referenceDesignator)
		{
			this.referenceDesignator = referenceDesignator;
			return this;
		}

		public Builder sqlTransaction(String sqlTransaction)
		{
			this.sqlTransaction = sqlTransaction;
			return this;
		}

		public Builder parentLotNumber(String parentLotNumber)
		{
			this.parentLotNumber = parentLotNumber;
			return this;
		}

		public Builder parentSerialNumber(String parentSerialNumber)
		{
			this.parentSerialNumber = parentSerialNumber;
			return this;
		}

		public Builder serialNumber(String serialNumber)
		{
			this.serialNumber = serialNumber;
			return this;
		}

		public Builder lotNumber(String lotNumber)
		{
			this.lotNumber = lotNumber;
			return this;
		}

		public Builder affectedQuantity(Number affectedQuantity)
		{
			this.affectedQuantity = affectedQuantity;
			return this;
		}

		public Builder partDataCollectionId(String partDataCollectionId)
		{
			this.partDataCollectionId = partDataCollectionId;
			return this;
		}

		public Builder blockId(String blockId)
		{
			this.blockId = blockId;
			return this;
		}

		public Builder tag(String tag)
		{
			this.tag = tag;
			return this;
		}

		public Builder finalCompDispFlag(String finalCompDispFlag)
		{
			this.finalCompDispFlag = finalCompDispFlag;
			return this;
		}

		/**
		 * Each call creates a new object from the builder's current values, so one builder can
		 * produce several DTOs, and later setter calls do not change DTOs already built.
		 */
		public DispositionImplDTO build()
		{
			return new DispositionImplDTO(this);
		}

	}

	/**
	 * Copies all sixteen fields from the builder; a field missing here would always read as null
	 * in the built object.
	 */
	private DispositionImplDTO(Builder builder)
	{
		discrepancyId = builder.discrepancyId;
		discrepancyLineNumber = builder.discrepancyLineNumber;
		partNumber = builder.partNumber;
		partChange = builder.partChange;
		itemId = builder.itemId;
		referenceDesignator = builder.referenceDesignator;
		sqlTransaction = builder.sqlTransaction;
		parentLotNumber = builder.parentLotNumber;
		parentSerialNumber = builder.parentSerialNumber;
		serialNumber = builder.serialNumber;
		lotNumber = builder.lotNumber;
		affectedQuantity = builder.affectedQuantity;
		partDataCollectionId = builder.partDataCollectionId;
		blockId = builder.blockId;
		tag = builder.tag;
		finalCompDispFlag = builder.finalCompDispFlag;
	}

}
