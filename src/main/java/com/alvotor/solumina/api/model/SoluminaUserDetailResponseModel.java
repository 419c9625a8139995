/*
 * Carries one user's identity, contact details, locale, certificates and home location, department
 * and work center as a JSON response body, leaving out any field that is null. The static factory
 * copies the fields it can reach from a User, and the caller sets the locale model and certificate
 * list afterwards through their setters. The size limits share one message key and take effect
 * only when the model is validated, with null values passing.
 */
package com.alvotor.solumina.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.alvotor.solumina.sffnd.domain.User;

import java.util.List;
import java.util.Map;

import javax.validation.constraints.Size;

/**
 * This model class is used to hold the details of a user.
 * 
 *
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class SoluminaUserDetailResponseModel extends BaseResponseModel {

	private static final long serialVersionUID = 1L;

    /**
     * The limits mirror the column widths they are copied from; for example, a user id of 51
     * characters fails validation while one of 50 passes.
     */
    @Size (max=50 ,message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String userId;

    @Size (max=30 ,message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String firstName;

    @Size (max=30 ,message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String lastName;

    @Size (max=90 ,message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String fullName;
	
    @Size (max=250 ,message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String email;
	
	/**
	 * The factory never fills this, so it stays null and is left out of the JSON unless a caller
	 * sets it.
	 */
	private UserLocaleModel userLocaleModel;
	
	/**
	 * The factory also leaves this null; each map is passed through to the JSON as it is, with
	 * keys chosen by whoever builds the list.
	 */
	private List<Map<String,Object>> userCertificates;
	
    @Size(max = 20, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String homeLocation;
	
    @Size(max = 40, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String homeLocationId;
	
    @Size(max = 30, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String homeDepartment;
	
    @Size(max = 40, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String homeDepartmentId;
	
    @Size(max = 40, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String homeCenter;
	
    @Size(max = 30, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String homeCenterId;

    
    /**
     * This method build the response model
     * 
     * @param user
     * @return response model
     */
    public static SoluminaUserDetailResponseModel buildResponseModelFromUser(User user) {
    	
    	// The user argument is read directly, so it must not be null. Source names differ from the
    	// model names: getUserid goes to userId and getEmailAddress goes to email.
    	SoluminaUserDetailResponseModel soluminaUserModel = new SoluminaUserDetailResponseModel();
    	soluminaUserModel.setUserId(user.getUserid());
    	soluminaUserModel.setFirstName(user.getFirstName());
    	soluminaUserModel.setLastName(user.getLastName());
    	soluminaUserModel.setFullName(user.getFullName());
    	soluminaUserModel.setEmail(user.getEmailAddress());
    	// Each home value is guarded by a null check on its definition. A user with no work
    	// center, for example, gets null homeCenter and homeCenterId, and both are dropped from
    	// the JSON.
    	soluminaUserModel.setHomeLocation(user.getWorkLocDef() == null ? null : user.getWorkLocDef().getWorkLocation());
    	soluminaUserModel.setHomeLocationId(user.getWorkLocDef() == null ? null : user.getWorkLocDef().getLocationId());
    	soluminaUserModel.setHomeDepartment(user.getWorkDeptDef() == null ? null : user.getWorkDeptDef().getWorkDept());
    	// The department and center ids come through getId() on their definitions, and only the
    	// definition itself is checked for null before that call.
    	soluminaUserModel.setHomeDepartmentId(user.getWorkDeptDef() == null ? null : user.getWorkDeptDef().getId().getDepartmentId());
    	soluminaUserModel.setHomeCenter(user.getWorkCenterDef() == null? null : user.getWorkCenterDef().getWorkCenter());
    	soluminaUserModel.setHomeCenterId(user.getWorkCenterDef() == null? null : user.getWorkCenterDef().getId().getCenterId());
    	
    	
      // Fields not copied above stay at their defaults until the caller sets them.
      return soluminaUserModel;
    }

	public List<Map<String, Object>> getUserCertificates() {
		return userCertificates;
	}

	public void setUserCertificates(List<Map<String, Object>> userCertificates) {
		this.userCertificates = userCertificates;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getFullName() {
		return fullName;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getHomeLocation() {
		return homeLocation;
	}

	public void setHomeLocation(String homeLocation) {
		this.homeLocation = homeLocation;
	}

	public String getHomeDepartment() {
		return homeDepartment;
	}

	public void setHomeDepartment(String homeDepartment) {
		this.homeDepartment = homeDepartment;
	}

	public String getHomeCenter() {
		return homeCenter;
	}

	public void setHomeCenter(String homeCenter) {
		this.homeCenter = homeCenter;
	}

	public String getHomeLocationId() {
		return homeLocationId;
	}

	public void setHomeLocationId(String homeLocationId) {
		this.homeLocationId = homeLocationId;
	}

	public String getHomeDepartmentId() {
		return homeDepartmentId;
	}

	public void setHomeDepartmentId(String homeDepartmentId) {
		this.homeDepartmentId = homeDepartmentId;
	}

	public String getHomeCenterId() {
		return homeCenterId;
	}

	public void setHomeCenterId(String homeCenterId) {
		this.homeCenterId = homeCenterId;
	}

	/**
	 * @return the userLocaleModel
	 */
	public UserLocaleModel getUserLocaleModel() {
		return userLocaleModel;
	}

	/**
	 * @param userLocaleModel the userLocaleModel to set
	 */
	public void setUserLocaleModel(UserLocaleModel userLocaleModel) {
		this.userLocaleModel = userLocaleModel;
	}
}
