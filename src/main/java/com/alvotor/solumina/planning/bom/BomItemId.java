package com.alvotor.solumina.planning.bom;

import com.alvotor.solumina.planning.item.ItemId;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Key of a BOM component line; equality uses only itemMfgBomChg, parentBomId and partId.
 */
public class BomItemId
{
	/**
	 * bomCompId and itemBomNo are not part of equals or hashCode.
	 */
	private String bomCompId;

	private String itemBomNo;
	private String itemMfgBomChg;	
	private ItemId partId;
	private BomId parentBomId;

	/**
	 * This constructor leaves parentBomId null, so keyString throws until setParentBomId is
	 * called.
	 */
	public BomItemId(String bomNo, String bomChg, String itemNo, String itemRev ) {
		this.itemBomNo = bomNo;
		this.itemMfgBomChg = bomChg;
		setPartId(new ItemId(itemNo, itemRev));
	}
	
	public BomItemId(ItemId partId, BomId parentBomId, String itemMfgBomChg)
	{
		this.parentBomId = parentBomId;
		this.partId = partId;
		this.itemMfgBomChg = itemMfgBomChg;
	}

	/**
	 * @return BOM Comp Id
	 */
	public String getBomCompId() {
		return bomCompId;
	}

	/**
	 * @param bomCompId
	 */
	public void setBomCompId(String bomCompId) {
		this.bomCompId = bomCompId;
	}
	
	/**
	 * @return the parentbomID
	 */
	public BomId getParentBomId()
	{
		return parentBomId;
	}

	/**
	 * @return the partID
	 */
	public ItemId getPartId()
	{
		return partId;
	}
	
	public String getItemMfgBomChg()
	{
		return itemMfgBomChg;
	}

	/**
	 * @param parentBomId
	 *            the parentbomID to set
	 */
	public void setParentBomId(BomId parentBomId)
	{
		this.parentBomId = parentBomId;
	}

	/**
	 * @param partID
	 *            the partID to set
	 */
	public void setPartId(ItemId partID)
	{
		this.partId = partID;
	}
	
	public String getItemBomNo()
	{
		return itemBomNo;
	}

	public void setItemBomNo(String itemBomNo)
	{
		this.itemBomNo = itemBomNo;
	}
	
	public void setItemMfgBomChg(String itemMfgBomChg)
	{
		this.itemMfgBomChg = itemMfgBomChg;
	}
	
	/**
	 * Layout is parent key followed by item number, revision and change, with no separators.
	 */
	public String keyString() {
		String keyString = partId.getItemNumber() + partId.getItemRevision() + getItemMfgBomChg();
		return getParentBomId().keyString() + keyString;
	}	

	/**
	 * The hash includes itemMfgBomChg, with a null chg and "N/A" both hashing as 0 since they
	 * compare equal.
	 */
	@Override
	public int hashCode()
	{
		final int prime = 31;
		int result = 1;
		result = prime * result
			+ ((itemMfgBomChg == null || itemMfgBomChg.equals("N/A")) ? 0 : itemMfgBomChg.hashCode());
		result = prime * result
			+ ((parentBomId == null) ? 0 : parentBomId.hashCode());
		result = prime * result + ((partId == null) ? 0 : partId.hashCode());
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
		BomItemId other = (BomItemId)obj;
		// A null chg and "N/A" are treated as the same value in both directions.
		if(itemMfgBomChg == null || itemMfgBomChg.equals("N/A"))
		{
			// a missing or "N/A" chg matches another missing chg or "N/A"
			if(other.itemMfgBomChg != null && !other.itemMfgBomChg.equals("N/A"))
			{
				return false;
			}
		}
		else if(!itemMfgBomChg.equals(other.itemMfgBomChg))
		{
			return false;
		}
		if(parentBomId == null)
		{
			if(other.parentBomId != null)
			{
				return false;
			}
		}
		else if(!parentBomId.equals(other.parentBomId))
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
		return true;
	}

	@Override
	public String toString() {
		return ToStringBuilder.reflectionToString(this);
	}

}
