/*
 * Declares a write and a read of process specification data for an object, identified by objectId.
 */
package com.alvotor.solumina.sffnd.dao;

import java.util.Date;
import java.util.Map;

public interface IProcessDao {
    /**
     * Takes the specification number and change, then a long positional run of user-defined
     * string, number, flag and date fields, and returns an int. objectId sits between ucfNumber1
     * and ucfVch3, so argument order must be matched exactly.
     */
    int updateProcessSpecificationObjects(String processSpecificationNumber, String processSpecificationChange, String ucfVch1, String ucfVch2, Number ucfNumber1, String objectId, String ucfVch3, 
            String ucfVch4, String ucfVch5, String ucfVch6, String ucfVch7, String ucfVch8 , 
            String ucfVch9 , String ucfVch10 , String ucfVch11 , String ucfVch12 , String ucfVch13 , String ucfVch14, 
            String ucfVch15, Number ucfNumber2, Number ucfNumber3, Number ucfNumber4, Number ucfNumber5,
            String ucfFlag1, String ucfFlag2, String ucfFlag3, String ucfFlag4, String ucfFlag5 ,
            Date ucfDate1, Date ucfDate2, Date ucfDate3, Date ucfDate4, Date ucfDate5,
            String ucfVch2551 , String ucfVch2552 , String ucfVch2553  , String ucfVch40001 , String ucfVch40002);
    /**
     * The read takes objectId alone and returns an untyped Map.
     */
    Map selectProcessSpecificationObjects(String objectId);
}
