/*
 * Presents a user's profile as a JSON response: user id, names, email, and the home location,
 * department and work center with their ids. The static factory reads a domain User and fills the
 * model through its setters, resolving each home value from the user's related definition objects.
 * Fields the factory cannot fill stay null and are left out of the JSON. userLocaleModel is never
 * set by the factory, so it is also left out.
 */
package com.alvotor.solumina.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.alvotor.solumina.sffnd.domain.User;

import javax.validation.constraints.Size;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class UserInformationResponseModel extends BaseResponseModel{

	private static final long serialVersionUID = 1L;
	
	/**
	 * user must not be null, or the first getter call throws NullPointerException. Each home pair
	 * is guarded on its definition object, so a user with no work center gets homeCenter and
	 * homeCenterId both null. The department and center ids are read through getId() without a
	 * null check, so a present definition whose getId() returns null throws NullPointerException.
	 */
	public static UserInformationResponseModel buildResponseModelFromUser(User user) {
		
		UserInformationResponseModel infoModel = new UserInformationResponseModel();
		infoModel.setUserId(user.getUserid());
		infoModel.setFirstName(user.getFirstName());
		infoModel.setLastName(user.getLastName());
		infoModel.setFullName(user.getFullName());
		infoModel.setEmail(user.getEmailAddress());
		infoModel.setHomeLocation(user.getWorkLocDef() == null ? null : user.getWorkLocDef().getWorkLocation());	
		infoModel.setHomeLocationId(user.getWorkLocDef() == null ? null : user.getWorkLocDef().getLocationId());	
		infoModel.setHomeDepartment(user.getWorkDeptDef() == null ? null : user.getWorkDeptDef().getWorkDept());
		infoModel.setHomeDepartmentId(user.getWorkDeptDef() == null ? null : user.getWorkDeptDef().getId().getDepartmentId());
		infoModel.setHomeCenter(user.getWorkCenterDef() == null ? null : user.getWorkCenterDef().getWorkCenter());
		infoModel.setHomeCenterId(user.getWorkCenterDef() == null ? null : user.getWorkCenterDef().getId().getCenterId());
		
		return infoModel;
		
		
	}

	@Size(max=50, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String userId;
	
	@Size(max=30, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String firstName;
	
	@Size(max=30, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String lastName;
	
	@Size(max=90, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String fullName;
	
	@Size(max=250, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String email;
	
	/**
	 * Set only through setUserLocaleModel. The factory leaves it null, so it is omitted unless a
	 * caller sets it afterwards.
	 */
	private UserLocaleModel userLocaleModel;
	
	/**
	 * Names and their ids carry different limits: location 20 against 40 for its id, and center 40
	 * against 30 for its id.
	 */
	@Size(max=20, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String homeLocation;
	@Size(max=40, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String homeLocationId;
	
	@Size(max=30, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String homeDepartment;
	@Size(max=40, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String homeDepartmentId;
	
	@Size(max=40, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String homeCenter;
	@Size(max=30, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
	private String homeCenterId;
	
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

	public UserLocaleModel getUserLocaleModel() {
		return userLocaleModel;
	}
	public void setUserLocaleModel(UserLocaleModel userLocaleModel) {
		this.userLocaleModel = userLocaleModel;
	}
	
	
}
