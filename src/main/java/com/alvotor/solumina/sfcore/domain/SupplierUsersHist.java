/*
 * Serializable history record for a supplier-user link. It holds a string history id, a numeric
 * oldHistId, who wrote the history entry, when, and with what action. It also holds the userid and
 * supplierId and the audited update user and time. Unlike SupplierUsers, it stores plain values
 * rather than references to other domain objects, and its accessors only read or replace fields.
 */
package com.alvotor.solumina.sfcore.domain;

import java.math.BigDecimal;
import java.util.Date;

public class SupplierUsersHist  implements java.io.Serializable {


     private String histId;
     /**
      * This is a BigDecimal while histId is a String, so the two ids cannot be compared without
      * converting one of them.
      */
     private BigDecimal oldHistId;
     private String histUserid;
     private Date histTimeStamp;
     private String histAction;
     private String userid;
     private String supplierId;
     private String updtUserid;
     private Date timeStamp;

    public SupplierUsersHist() {
    }

	
    /**
     * Leaves oldHistId, userid and supplierId null; use the nine-argument constructor or the
     * setters when those values are known.
     */
    public SupplierUsersHist(String histId, String histUserid, Date histTimeStamp, String histAction, String updtUserid, Date timeStamp) {
        this.histId = histId;
        this.histUserid = histUserid;
        this.histTimeStamp = histTimeStamp;
        this.histAction = histAction;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
    }
    /**
     * Sets all nine fields in the order declared above. Argument order matters because most
     * parameters are Strings, and a swapped pair would still compile without error.
     */
    public SupplierUsersHist(String histId, BigDecimal oldHistId, String histUserid, Date histTimeStamp, String histAction, String userid, String supplierId, String updtUserid, Date timeStamp) {
       this.histId = histId;
       this.oldHistId = oldHistId;
       this.histUserid = histUserid;
       this.histTimeStamp = histTimeStamp;
       this.histAction = histAction;
       this.userid = userid;
       this.supplierId = supplierId;
       this.updtUserid = updtUserid;
       this.timeStamp = timeStamp;
    }
   
    public String getHistId() {
        return this.histId;
    }
    
    public void setHistId(String histId) {
        this.histId = histId;
    }
    public BigDecimal getOldHistId() {
        return this.oldHistId;
    }
    
    public void setOldHistId(BigDecimal oldHistId) {
        this.oldHistId = oldHistId;
    }
    public String getHistUserid() {
        return this.histUserid;
    }
    
    public void setHistUserid(String histUserid) {
        this.histUserid = histUserid;
    }
    public Date getHistTimeStamp() {
        return this.histTimeStamp;
    }
    
    public void setHistTimeStamp(Date histTimeStamp) {
        this.histTimeStamp = histTimeStamp;
    }
    public String getHistAction() {
        return this.histAction;
    }
    
    public void setHistAction(String histAction) {
        this.histAction = histAction;
    }
    public String getUserid() {
        return this.userid;
    }
    
    public void setUserid(String userid) {
        this.userid = userid;
    }
    public String getSupplierId() {
        return this.supplierId;
    }
    
    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }
    public String getUpdtUserid() {
        return this.updtUserid;
    }
    
    public void setUpdtUserid(String updtUserid) {
        this.updtUserid = updtUserid;
    }
    public Date getTimeStamp() {
        return this.timeStamp;
    }
    
    public void setTimeStamp(Date timeStamp) {
        this.timeStamp = timeStamp;
    }




}
