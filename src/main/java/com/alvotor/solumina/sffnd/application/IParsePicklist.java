/*
 * Declares one call that parses a delimited value list into a raw List.
 */
package com.alvotor.solumina.sffnd.application;

import java.util.List;

public interface IParsePicklist {
	@SuppressWarnings("rawtypes")
	public List parsePickList( String informationType,String valueList, String  delimiter,String workLocation);
}
