package com.alvotor.solumina.sfqa.dao;

import java.util.List;
import java.util.Map;

/**
 * Lookups for parts, tools and object descriptions used by CA screens; results are raw Map or
 * List.
 */
@SuppressWarnings("rawtypes")
public interface ICaItemDao {

	public String selectPartTitle(String itemId, String revision);

	public Map selectTool(String toolNumberId, String toolTypeId, String toolRevision);

	public List selectObjectDescription(String reportObjectId, String objectId, String userId);

}
