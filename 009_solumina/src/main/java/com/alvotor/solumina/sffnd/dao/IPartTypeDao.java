package com.alvotor.solumina.sffnd.dao;

/**
 * Data access for part type records.
 */
public interface IPartTypeDao
{
    public void insertPartType(String partTypeId, String partTypeDesc, String validFlag);
    
    public String selectObsoleteRecordFlag(String partTypeId);
    
    /**
     * Arguments are in SQL binding order, with the description first and the part type ID third.
     */
    public int updatePartType(
        String partTypeDesc,
        String validFlag,
        String partTypeId,
        String effToDateInput);
    
    public int deletePartType(String effToDateInput);
    
    public int updatePartTypeAsObsolete(String effFromDateInput, String dateTimeInput);
    
}
