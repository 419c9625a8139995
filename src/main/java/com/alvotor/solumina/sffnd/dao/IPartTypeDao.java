/*
 * Declares part type access keyed by partType; insert and update calls take a user name, and every
 * call except the insert and the flag read returns an int.
 */
package com.alvotor.solumina.sffnd.dao;

public interface IPartTypeDao
{
    public void insertPartType(String partType, String typeDescription, String userName);
    
    public String selectObsoleteRecordFlag(String partType);
    
    public int updatePartType(
        String partType,
        String typeDescription,
        String userName,
        String obsoleteRecordFlag);
    
    public int deletePartType(String partType);
    
    public int updatePartTypeAsObsolete(String partType, String userName);
    
}
