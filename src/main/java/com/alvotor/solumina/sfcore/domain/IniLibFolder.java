/*
 * Links one IniLib to one InilibFolderOrg under a composite IniLibFolderId key, with the user and
 * time of the last update. It has only a no-argument constructor and a full constructor.
 */
package com.alvotor.solumina.sfcore.domain;

import java.io.Serializable;
import java.util.Date;

public class IniLibFolder implements Serializable {

    /**
     * The key's iniId and the iniLib object are set separately, and neither setter updates the
     * other.
     */
    private IniLibFolderId id;
    /**
     * Holds object references. Neither setter copies them or adds this folder to the linked
     * IniLib's folder set.
     */
    private IniLib iniLib;
    private InilibFolderOrg inilibFolderOrg;
    private String updtUserid;
    private Date timeStamp;

    public IniLibFolder() {
    }

    public IniLibFolder(IniLibFolderId id, IniLib iniLib, InilibFolderOrg inilibFolderOrg, String updtUserid, Date timeStamp) {
        this.id = id;
        this.iniLib = iniLib;
        this.inilibFolderOrg = inilibFolderOrg;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
    }

    public IniLibFolderId getId() {
        return this.id;
    }

    public void setId(IniLibFolderId id) {
        this.id = id;
    }

    public IniLib getIniLib() {
        return this.iniLib;
    }

    public void setIniLib(IniLib iniLib) {
        this.iniLib = iniLib;
    }

    public InilibFolderOrg getInilibFolderOrg() {
        return this.inilibFolderOrg;
    }

    public void setInilibFolderOrg(InilibFolderOrg inilibFolderOrg) {
        this.inilibFolderOrg = inilibFolderOrg;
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
