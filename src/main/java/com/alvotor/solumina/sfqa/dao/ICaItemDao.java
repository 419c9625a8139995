/*
 * Declares lookups for a part title by number and change, one tool record as a map, and object
 * descriptions as a list.
 */
package com.alvotor.solumina.sfqa.dao;

import java.util.List;
import java.util.Map;

/**
 * Covers the raw Map and List return types, which declare no element types.
 */
@SuppressWarnings("rawtypes")
public interface ICaItemDao {

	public String selectPartTitle(String partNumber, String partChange);

	public Map selectTool(String toolNumber, String toolChange, String obsoleteRecordFlag);

	public List selectObjectDescription(String objectType, String objectTag, String objectRevision);

}
