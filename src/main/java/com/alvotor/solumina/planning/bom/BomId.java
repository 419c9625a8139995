/*
 * Identifies a bill of materials by its number, manufacturing change, part (an ItemId of item
 * number and revision), type, subtype, work location and revision date, and also carries bomId,
 * program and a lazily built map of user fields. equals and hashCode compare the same seven key
 * fields, so two instances that differ only in bomId, program or user fields still count as equal.
 * keyString and toString flatten the key to text, and BomItemId builds its own key string on top
 * of keyString.
 */
package com.alvotor.solumina.planning.bom;

import com.alvotor.solumina.planning.item.ItemId;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.ToStringBuilder;

public class BomId
{
	private String bomNo;
	private String mfgBomChg;
	private ItemId partId;

	private String bomType;
	private String bomSubtype;
	private String workLoc;
	private String bomId;
	/**
	 * Only the ten-argument constructor sets this; a null date still takes part in equals and
	 * matches only another null.
	 */
	private Date mbomRevDate = null;
	private String program;
	private Map<String, Object> userFields;

	/**
	 * Type, subtype, work location and revision date stay null here.
	 */
	public BomId(String bomNo, String mfgBomChg, String itemNo, String itemRev) {
		this.bomNo = bomNo;
		this.mfgBomChg = mfgBomChg;
		setPartId(new ItemId(itemNo, itemRev));
	}
	
	public BomId(String bomNo, String mfgBomChg, String itemNo, String itemRev, String bomType, String bomSubtype, String workLoc, String bomId, Date mbomRevDate, String program) {
		this.bomNo = bomNo;
		this.mfgBomChg = mfgBomChg;
		setPartId(new ItemId(itemNo, itemRev));
		this.bomType = bomType;
		this.bomSubtype = bomSubtype;
		this.workLoc = workLoc;
		this.bomId = bomId;
		this.mbomRevDate = mbomRevDate;
		this.program = program;
	}
	
	
	/**
	 * Leaves bomNo and the type fields null, so keyString will hold the text "null" in their
	 * places.
	 */
	public BomId(String partNumber, String partChg, String mfgBomChg)
	{
		partId = new ItemId(partNumber, partChg);
		this.mfgBomChg = mfgBomChg;
	}
	/**
	 * @param partId
	 * @param mfgBomChg
	 */
	public BomId(ItemId partId, String mfgBomChg)
	{
		this.partId = partId;
		this.mfgBomChg = mfgBomChg;
	}
	/**
	 * @return the bomNO
	 */
	public String getBomNo()
	{
		return bomNo;
	}
	/**
	 * @param bomNO
	 *            the bomNO to set
	 */
	public void setBomNo(String bomNO)
	{
		this.bomNo = bomNO;
	}
	/**
	 * @return the bomChg
	 */
	public String getMfgBomChg()
	{
		return mfgBomChg;
	}
	/**
	 * @param bomChg
	 *            the bomChg to set
	 */
	public void setMfgBomChg(String bomChg)
	{
		this.mfgBomChg = bomChg;
	}

	/**
	 * Joins the fields with no separator, in this order: bomNo, change, type, subtype, revision
	 * date (via Date.toString), item number, item revision; nulls appear as "null". For example,
	 * bomNo "B1", change "A", part "P" revision "1" and the rest null give "B1AnullnullnullP1".
	 * Throws NullPointerException when partId is null.
	 */
	public String keyString()
	{
		return getBomNo() + getMfgBomChg() + getBomType() + getBomSubtype() + getMbomRevDate() +
			partId.getItemNumber() + partId.getItemRevision();
	}
	
	public String toString() {
		// The explicit format reads partId's fields, so a null partId throws here and the catch
		// falls back to a reflection dump of every field.
		try {
			return "BOM[BomNo = " + getBomNo() + ", BOMChg = " + mfgBomChg + ", BomType = " + getBomType() + ", BomSubtype = " + getBomSubtype() + ", Revision Date = " + getMbomRevDate() + ", PartNo = " + partId.getItemNumber() + ", PartChg = " + partId.getItemRevision() + "]"; 
		} catch (Exception e) {
			return ToStringBuilder.reflectionToString(this);
		}
	}


	/**
	 * @return the partID
	 */
	public ItemId getPartId()
	{
		return partId;
	}
	/**
	 * @param partID
	 *            the partID to set
	 */
	public void setPartId(ItemId partID)
	{
		this.partId = partID;
	}


	/**
	 * Null fields count as 0. With all seven null, the result is 31 to the seventh power wrapped
	 * to int, which is 1742810335. Setters change fields that feed this hash, so an instance must
	 * not be altered while it is a key in a hash-based collection.
	 */
	@Override
	public int hashCode()
	{
		final int prime = 31;
		int result = 1;
		result = prime * result + ((bomNo == null) ? 0 : bomNo.hashCode());
		result = prime * result
			+ ((bomSubtype == null) ? 0 : bomSubtype.hashCode());
		result = prime * result + ((bomType == null) ? 0 : bomType.hashCode());
		result = prime * result
			+ ((mbomRevDate == null) ? 0 : mbomRevDate.hashCode());
		result = prime * result
			+ ((mfgBomChg == null) ? 0 : mfgBomChg.hashCode());
		result = prime * result + ((partId == null) ? 0 : partId.hashCode());
		result = prime * result + ((workLoc == null) ? 0 : workLoc.hashCode());
		return result;
	}


	@Override
	public boolean equals(Object obj)
	{
		if(this == obj)
		{
			return true;
		}
		if(obj == null)
		{
			return false;
		}
		if(getClass() != obj.getClass())
		{
			return false;
		}
		BomId other = (BomId)obj;
		// Each field is compared null-safely: two nulls match, and a null never matches a
		// non-null.
		if(bomNo == null)
		{
			if(other.bomNo != null)
			{
				return false;
			}
		}
		else if(!bomNo.equals(other.bomNo))
		{
			return false;
		}
		if(bomSubtype == null)
		{
			if(other.bomSubtype != null)
			{
				return false;
			}
		}
		else if(!bomSubtype.equals(other.bomSubtype))
		{
			return false;
		}
		if(bomType == null)
		{
			if(other.bomType != null)
			{
				return false;
			}
		}
		else if(!bomType.equals(other.bomType))
		{
			return false;
		}
		if(mbomRevDate == null)
		{
			if(other.mbomRevDate != null)
			{
				return false;
			}
		}
		else if(!mbomRevDate.equals(other.mbomRevDate))
		{
			return false;
		}
		if(mfgBomChg == null)
		{
			if(other.mfgBomChg != null)
			{
				return false;
			}
		}
		else if(!mfgBomChg.equals(other.mfgBomChg))
		{
			return false;
		}
		if(partId == null)
		{
			if(other.partId != null)
			{
				return false;
			}
		}
		else if(!partId.equals(other.partId))
		{
			return false;
		}
		if(workLoc == null)
		{
			if(other.workLoc != null)
			{
				return false;
			}
		}
		else if(!workLoc.equals(other.workLoc))
		{
			return false;
		}
		return true;
	}


	/**
	 * @return the bomSubtype
	 */
	public String getBomSubtype()
	{
		return bomSubtype;
	}


	/**
	 * @param bomSubtype the bomSubtype to set
	 */
	public void setBomSubtype(String bomSubtype)
	{
		this.bomSubtype = bomSubtype;
	}


	/**
	 * @return the workLoc
	 */
	public String getWorkLoc()
	{
		return workLoc;
	}


	/**
	 * @param workLoc the workLoc to set
	 */
	public void setWorkLoc(String workLoc)
	{
		this.workLoc = workLoc;
	}


	/**
	 * @return the bomId
	 */
	public String getBomId()
	{
		return bomId;
	}


	/**
	 * @param bomId the bomId to set
	 */
	public void setBomId(String bomId)
	{
		this.bomId = bomId;
	}

	/**
	 * @return bomType.
	 */
	public String getBomType()
	{
		return bomType;
	}

	/**
	 * @param bomType.
	 */
	public void setBomType(String bomType)
	{
		this.bomType = bomType;
	}

	/**
	 * Returns null when no user field was ever set, when the name is absent, and when a null was
	 * stored, so these cases cannot be told apart here.
	 */
	public Object getUserField(String fieldName)
	{
		if(userFields == null)
		{
			return null;
		}
		return userFields.get(fieldName);
	}

	/**
	 * The map is created on the first call, and setting a name again replaces its earlier value.
	 */
	public void setUserField(String fieldName, Object field)
	{
		if(userFields != null)
		{
			if(userFields.containsKey(fieldName))
				userFields.remove(fieldName);
		}
		else
			this.userFields = new HashMap<String, Object>();

		userFields.put(fieldName, field);
	}

	/**
	 * @return the mbomRevDate
	 */
	public Date getMbomRevDate()
	{
		return mbomRevDate;
	}

	/**
	 * @param mbomRevDate the mbomRevDate to set
	 */
	public void setMbomRevDate(Date mbomRevDate)
	{
		this.mbomRevDate = mbomRevDate;
	}

	/**
	 * @return the program
	 */
	public String getProgram()
	{
		return program;
	}

	/**
	 * @param program the program to set
	 */
	public void setProgram(String program)
	{
		this.program = program;
	}

}
