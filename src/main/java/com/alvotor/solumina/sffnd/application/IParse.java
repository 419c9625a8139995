package com.alvotor.solumina.sffnd.application;

import java.util.List;

public interface IParse
{
	/**
	 * uppercase chooses whether the elements are returned in upper case.
	 */
	public String[] parse(String in, String delimiter, boolean uppercase);

	/**
	 * Same call as parse; the name indicates null entries are kept.
	 */
	public String[] parseWithNull(String in, String delimiter, boolean uppercase);

	@SuppressWarnings("rawtypes")
	public List parseFcn(String valueList, String delimiter);

	/**
	 * The first String is a combined company, location, department and privilege type id.
	 */
	@SuppressWarnings("rawtypes")
	public List parseFcn(String valueList, String delimiter, String key);
}
