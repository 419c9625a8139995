/*
 * Serializable record of a named type with an optional description, audit user and time, and a raw
 * set named messageses; the accessors only read or replace fields.
 */
package com.alvotor.solumina.sfcore.domain;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class Types  implements java.io.Serializable {


     private String typeName;
     private String typeDesc;
     private String updtUserid;
     private Date timeStamp;
     /**
      * Starts as an empty HashSet, so the default and three-argument constructors never leave it
      * null.
      */
     private Set messageses = new HashSet(0);

    public Types() {
    }

	
    public Types(String typeName, String updtUserid, Date timeStamp) {
        this.typeName = typeName;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
    }
    /**
     * Keeps the given set object itself, so changes made through either reference are seen in both
     * places, and a null argument leaves the field null.
     */
    public Types(String typeName, String typeDesc, String updtUserid, Date timeStamp, Set messageses) {
       this.typeName = typeName;
       this.typeDesc = typeDesc;
       this.updtUserid = updtUserid;
       this.timeStamp = timeStamp;
       this.messageses = messageses;
    }
   
    public String getTypeName() {
        return this.typeName;
    }
    
    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
    public String getTypeDesc() {
        return this.typeDesc;
    }
    
    public void setTypeDesc(String typeDesc) {
        this.typeDesc = typeDesc;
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
    public Set getMessageses() {
        return this.messageses;
    }
    
    public void setMessageses(Set messageses) {
        this.messageses = messageses;
    }




}
