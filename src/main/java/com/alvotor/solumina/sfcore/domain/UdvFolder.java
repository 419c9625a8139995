/*
 * Serializable record placing one UdvLib in one UdvFolderOrg. It is keyed by a UdvFolderId that
 * pairs a udvId with a folderId, and it also carries the audit user and time.
 */
package com.alvotor.solumina.sfcore.domain;

import java.util.Date;

public class UdvFolder  implements java.io.Serializable {


     private UdvFolderId id;
     private UdvLib udvLib;
     private UdvFolderOrg udvFolderOrg;
     private String updtUserid;
     private Date timeStamp;

    public UdvFolder() {
    }

	
    /**
     * Each argument is stored independently. Nothing here makes the udvId in id match udvLib's
     * udvId, or the folderId in id match udvFolderOrg's folderId, so callers must set them
     * consistently.
     */
    public UdvFolder(UdvFolderId id, UdvLib udvLib, UdvFolderOrg udvFolderOrg, String updtUserid, Date timeStamp) {
        this.id = id;
        this.udvLib = udvLib;
        this.udvFolderOrg = udvFolderOrg;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
    }
   
    public UdvFolderId getId() {
        return this.id;
    }
    
    public void setId(UdvFolderId id) {
        this.id = id;
    }
    public UdvLib getUdvLib() {
        return this.udvLib;
    }
    
    public void setUdvLib(UdvLib udvLib) {
        this.udvLib = udvLib;
    }
    public UdvFolderOrg getUdvFolderOrg() {
        return this.udvFolderOrg;
    }
    
    public void setUdvFolderOrg(UdvFolderOrg udvFolderOrg) {
        this.udvFolderOrg = udvFolderOrg;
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
