/*
 * Identifies an alternate item for one component of a BOM by combining the parent BomId, the
 * component's BomItemId and the alternate's ItemId. Equality and hashing use all three, delegating
 * to each part's own equals and hashCode.
 */
package com.alvotor.solumina.planning.bom;

import com.alvotor.solumina.planning.item.ItemId;

public class BomItemAlternateId {

	private BomId bomId;
	
	private BomItemId bomItemId;
	
	private ItemId altItemId;

	/**
	 * @param bomId
	 * @param bomItemId
	 * @param altItemId
	 */
	public BomItemAlternateId(BomId bomId, BomItemId bomItemId, ItemId altItemId)
	{
		super();
		this.bomId = bomId;
		this.bomItemId = bomItemId;
		this.altItemId = altItemId;
	}

	/**
	 * @return the bomId
	 */
	public BomId getBomId()
	{
		return bomId;
	}

	/**
	 * @return the bomItemId
	 */
	public BomItemId getBomItemId()
	{
		return bomItemId;
	}

	/**
	 * Null parts count as 0. BomItemId's hash treats a null change and "N/A" alike, so alternates
	 * whose component keys differ only in that way hash and compare the same.
	 */
	@Override
	public int hashCode()
	{
		final int prime = 31;
		int result = 1;
		result = prime * result + ((altItemId == null) ? 0 : altItemId.hashCode());
		result = prime * result + ((bomId == null) ? 0 : bomId.hashCode());
		result = prime * result + ((bomItemId == null) ? 0 : bomItemId.hashCode());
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
		BomItemAlternateId other = (BomItemAlternateId)obj;
		if(altItemId == null)
		{
			if(other.altItemId != null)
			{
				return false;
			}
		}
		else if(!altItemId.equals(other.altItemId))
		{
			return false;
		}
		if(bomId == null)
		{
			if(other.bomId != null)
			{
				return false;
			}
		}
		else if(!bomId.equals(other.bomId))
		{
			return false;
		}
		if(bomItemId == null)
		{
			if(other.bomItemId != null)
			{
				return false;
			}
		}
		else if(!bomItemId.equals(other.bomItemId))
		{
			return false;
		}
		return true;
	}

	/**
	 * @param bomItemId the bomItemId to set.
	 */
	public void setBomItemId(BomItemId bomItemId)
	{
		// This is the only part that can be replaced after construction, and replacing it changes
		// hashCode and equals.
		this.bomItemId = bomItemId;
	}

	/**
	 * @return the altItemId
	 */
	public ItemId getAltItemId()
	{
		return altItemId;
	}

}
