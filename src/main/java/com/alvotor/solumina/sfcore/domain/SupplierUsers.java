/*
 * Serializable record joining a SupplierUsersId key to a User object, with the user id and time of
 * the last update; its accessors only read or replace fields.
 */
package com.alvotor.solumina.sfcore.domain;

import java.util.Date;

public class SupplierUsers  implements java.io.Serializable {


     private SupplierUsersId id;
     private User user;
     private String updtUserid;
     private Date timeStamp;

    public SupplierUsers() {
    }

	
    /**
     * Stores each argument as given, with no null check; the Date is kept by reference, so later
     * changes to the caller's Date object also show here.
     */
    public SupplierUsers(SupplierUsersId id, User user, String updtUserid, Date timeStamp) {
        this.id = id;
        this.user = user;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
    }
   
    public SupplierUsersId getId() {
        return this.id;
    }
    
    public void setId(SupplierUsersId id) {
        this.id = id;
    }
    public User getUser() {
        return this.user;
    }
    
    public void setUser(User user) {
        this.user = user;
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
