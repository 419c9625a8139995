/*
 * Represents a unit of measure record keyed by an id, with a description, a format and a flag for
 * tracking quantities as whole units, on top of the obsoletable state of its superclass. The flag
 * can be set from a boolean or from text converted by the shared conversion helper. Equality and
 * hashing both combine the superclass result with the same four fields, so equal objects get equal
 * hash codes.
 */
package com.alvotor.solumina.systemadmin.unitofmeasure.impl;

import com.alvotor.common.ConversionUtils;
import com.alvotor.solumina.domain.ObsoletableDataObject;
import com.alvotor.solumina.systemadmin.unitofmeasure.UnitOfMeasure;
import com.alvotor.solumina.systemadmin.unitofmeasure.UnitOfMeasureId;

public class UnitOfMeasureImpl extends ObsoletableDataObject implements UnitOfMeasure {
	private UnitOfMeasureId unitOfMeasureId;
	private String uomDescription;
    private String uomFormat;
	/**
	 * Starts as true until one of the setters changes it.
	 */
	private boolean trackAsWholeFlag = true;
			
	/**
	 * The id is set only here because there is no setter for it; description and format start as
	 * null.
	 */
	public UnitOfMeasureImpl(UnitOfMeasureId unitOfMeasureId) {
		super();
		this.unitOfMeasureId = unitOfMeasureId;
	}

	public UnitOfMeasureId getUnitOfMeasureId() {
		return unitOfMeasureId;
	}

	public String getUomDescription() {
		return uomDescription;
	}

	public boolean isTrackAsWholeFlag() {
		return trackAsWholeFlag;
	}

	public void setUomDescription(String uomDescription) {
		this.uomDescription = uomDescription;
	}

	/**
	 * Turns the text into a boolean with the conversion helper, passing the field name along with
	 * the value.
	 */
	public void setTrackAsWholeFlag(String trackAsWholeFlag) {
		this.trackAsWholeFlag = ConversionUtils.getBooleanValue("trackAsWholeFlag", trackAsWholeFlag);
	}

	public void setTrackAsWholeFlag(boolean trackAsWholeFlag) {
		this.trackAsWholeFlag = trackAsWholeFlag;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		// 1231 and 1237 are the values Boolean.hashCode gives for true and false.
		result = prime * result + (trackAsWholeFlag ? 1231 : 1237);
		result = prime * result
				+ ((unitOfMeasureId == null) ? 0 : unitOfMeasureId.hashCode());
		result = prime * result
				+ ((uomDescription == null) ? 0 : uomDescription.hashCode());
        result = prime * result
                + ((uomFormat == null) ? 0 : uomFormat.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
        }
		if (!super.equals(obj)) {
			return false;
        }
		// Comparing exact classes means an instance of a subclass is never equal to this class,
		// even when every field matches.
		if (getClass() != obj.getClass()) {
			return false;
        }

        UnitOfMeasureImpl other = (UnitOfMeasureImpl) obj;
        if (trackAsWholeFlag != other.trackAsWholeFlag) {
            return false;
        }
        // Each nullable field matches when both sides are null or when both values are equal.
        if (unitOfMeasureId == null) {
            if (other.unitOfMeasureId != null) {
                return false;
            }
        } else if (!unitOfMeasureId.equals(other.unitOfMeasureId)) {
            return false;
        }
        if (uomDescription == null) {
            if (other.uomDescription != null) {
                return false;
            }
        } else if (!uomDescription.equals(other.uomDescription)) {
            return false;
        }
        if (uomFormat == null) {
            if (other.uomFormat != null) {
                return false;
            }
        } else if (!uomFormat.equals(other.uomFormat)) {
            return false;
        }

        return true;
	}

    public String getUomFormat() {
        return this.uomFormat;
    }

    public void setUomFormat(String uomFormat) {
        this.uomFormat = uomFormat;
        }

	}
