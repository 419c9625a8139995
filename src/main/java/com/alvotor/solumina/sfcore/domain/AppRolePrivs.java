/*
 * Links one Roles object and one Privs object under an AppRolePrivsId key, together with who last
 * updated the link and when. The constructor and setters store each value as given, without
 * checking that the id's role and priv match the linked objects.
 */
package com.alvotor.solumina.sfcore.domain;

import java.io.Serializable;
import java.util.Date;

public class AppRolePrivs implements Serializable {

	/**
	 * Two ids are equal when their role and priv values are equal, as defined in AppRolePrivsId.
	 */
	private AppRolePrivsId id;
    private Privs privs;
    private Roles roles;
    private String updtUserid;
    private Date timeStamp;


    public AppRolePrivs() {
    }

    public AppRolePrivs(AppRolePrivsId id, Privs privs, Roles roles, String updtUserid, Date timeStamp) {
        this.id = id;
        this.privs = privs;
        this.roles = roles;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
    }


    public AppRolePrivsId getId() {
        return this.id;
    }

    public void setId(AppRolePrivsId id) {
        this.id = id;
    }

    public Privs getPrivs() {
        return this.privs;
    }

    public void setPrivs(Privs privs) {
        this.privs = privs;
    }

    public Roles getRoles() {
        return this.roles;
    }

    public void setRoles(Roles roles) {
        this.roles = roles;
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
