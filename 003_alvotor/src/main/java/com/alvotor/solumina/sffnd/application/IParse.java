package com.alvotor.solumina.sffnd.application;

import java.util.List;

public interface IParse
{
	/**
	 * returnOID chooses whether object ids are returned.
	 */
	public String[] parse(String aUserId, String aValue, boolean returnOID);

	/**
	 * Same call as parse; the name indicates null entries are kept.
	 */
	public String[] parseWithNull(String aUserId, String aValue, boolean returnOID);

	@SuppressWarnings("rawtypes")
	public List parseFcn(String aUserId, String aFile);

	/**
	 * The first String is a combined company, location, department and privilege type id.
	 */
	@SuppressWarnings("rawtypes")
	public List parseFcn(String aUserId, String aComp_LocId_DeptPrivTypeID, String aCode);
}
