/*
 * Mutable value holder for one affected object: get/change/set pairs store strings and a date, and
 * addImplInfoToAffectedObject appends EcnChangeImplType entries to a list created with the object.
 * Equality rests only on number, revision, object type, ref3 and ref4. Strings match ignoring case
 * and ref4 matches by Date.equals. Description, request ID, the three dispositions, ref1, ref2 and
 * the implementation list may all differ between equal objects.
 */
package com.alvotor.solumina.planning.ecn.impl;

import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.planning.ecn.EcnAffectedObject;
import com.alvotor.solumina.planning.ecn.EcnChangeImplType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The fields read by equals and hashCode can change after construction, so an instance changed
 * while it sits in a HashSet or serves as a HashMap key would no longer be found there.
 */
public class EcnAffectedObjectImpl implements EcnAffectedObject {
	private String objectType;

	private String affectedObjectNumber;

	private String affectedObjectRev;

	private String affectedObjectDescription;

	private String requestID;

	private String dispositionOnOrder;

	private String dispositionWip;

	private String dispositionFinished;

	private String ref1;

	private String ref2;

	private String ref3;

	private Date ref4;

	/**
	 * The list is created here, so appends never meet a null field. getObjectImplInfoList returns
	 * this same list and not a copy, so a caller's changes show up here.
	 */
	private List<EcnChangeImplType> objectImplInfoList = new ArrayList<EcnChangeImplType>();

	@Override
	public List<EcnChangeImplType> getObjectImplInfoList() {
		return this.objectImplInfoList;
	}

	@Override
	public void addImplInfoToAffectedObject(EcnChangeImplType ecnChangeImplType) {
		// Entries go in call order, and no check is made for an equal entry already present.
		this.addDTOToList(ecnChangeImplType, this.objectImplInfoList);
	}

	/**
	 * Puts dto at the end of the given list. The raw List parameter lets any object type through
	 * at compile time.
	 */
	protected void addDTOToList(Object dto, List dtoList) {
		if (dtoList == null) {
			dtoList = new ArrayList();
		}

		dtoList.add(dto);
	}

	/**
	 * @return the objectType
	 */
	@Override
	public String getObjectType() {
		return objectType;
	}

	@Override
	public void changeObjectType(String objectType) {
		this.objectType = objectType;
	}

	/**
	 * @return the affectedObjectNumber
	 */
	@Override
	public String getAffectedObjectNumber() {
		return affectedObjectNumber;
	}

	@Override
	public void changeAffectedObjectNumber(String affectedObjectNumber) {
		this.affectedObjectNumber = affectedObjectNumber;
	}

	/**
	 * @return the affectedObjectRev
	 */
	@Override
	public String getAffectedObjectRev() {
		return affectedObjectRev;
	}

	@Override
	public void changeAffectedObjectRev(String affectedObjectRev) {
		this.affectedObjectRev = affectedObjectRev;
	}

	@Override
	public void changeAffectedObjectDescription(String affectedObjectDescription) {
		this.affectedObjectDescription = affectedObjectDescription;
	}

	@Override
	public String getAffectedObjectDescription() {
		return this.affectedObjectDescription;
	}

	/**
	 * @return the requestID
	 */
	@Override
	public String getRequestID() {
		return requestID;
	}

	@Override
	public void changeRequestID(String requestID) {
		this.requestID = requestID;
	}

	/**
	 * @return the dispositionOnOrder
	 */
	@Override
	public String getDispositionOnOrder() {
		return dispositionOnOrder;
	}

	@Override
	public void changeDispositionOnOrder(String dispositionOnOrder) {
		this.dispositionOnOrder = dispositionOnOrder;
	}

	/**
	 * @return the dispositionWip
	 */
	@Override
	public String getDispositionWip() {
		return dispositionWip;
	}

	@Override
	public void changeDispositionWip(String dispositionWip) {
		this.dispositionWip = dispositionWip;
	}

	/**
	 * @return the dispositionFinished
	 */
	@Override
	public String getDispositionFinished() {
		return dispositionFinished;
	}

	@Override
	public void changeDispositionFinished(String dispositionFinished) {
		this.dispositionFinished = dispositionFinished;
	}

	/**
	 * @return the ref1
	 */
	@Override
	public String getRef1() {
		return ref1;
	}

	@Override
	public void setRef1(String ref1) {
		this.ref1 = ref1;
	}

	/**
	 * @return the ref2
	 */
	@Override
	public String getRef2() {
		return ref2;
	}

	@Override
	public void setRef2(String ref2) {
		this.ref2 = ref2;
	}

	/**
	 * @return the ref3
	 */
	@Override
	public String getRef3() {
		return ref3;
	}

	@Override
	public void setRef3(String ref3) {
		this.ref3 = ref3;
	}

	/**
	 * @return the ref4
	 */
	@Override
	public Date getRef4() {
		return ref4;
	}

	@Override
	public void setRef4(Date ref4) {
		this.ref4 = ref4;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		// The set of fields hashed must stay the same as the set equals compares, or equal objects
		// could hash differently.
		int result = 1;
		// String fields are hashed ignoring case, matching equals, so "A1" and "a1" hash alike.
		result = prime * result + SoluminaUtils.hashCodeIgnoreCase(affectedObjectNumber);
		result = prime * result + SoluminaUtils.hashCodeIgnoreCase(affectedObjectRev);
		result = prime * result + SoluminaUtils.hashCodeIgnoreCase(objectType);
		result = prime * result + SoluminaUtils.hashCodeIgnoreCase(ref3);
		// A null ref4 adds 0. Otherwise Date.hashCode is used, which depends only on the
		// millisecond value and so agrees with Date.equals below.
		result = prime * result + ((ref4 == null) ? 0 : ref4.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// This is an exact class match rather than instanceof, so a subclass instance never equals
		// an instance of this class, which keeps equals symmetric.
		if (getClass() != obj.getClass()) {
			return false;
		}
		EcnAffectedObjectImpl other = (EcnAffectedObjectImpl) obj;
		// In each check, two nulls match and null against a value fails. For example, number
		// "P-100" with rev "a" passes against "p-100" with rev "A", and the outcome then depends
		// on object type, ref3 and ref4.
		if (affectedObjectNumber == null) {
			if (other.affectedObjectNumber != null) {
				return false;
			}
		} else if (!affectedObjectNumber.equalsIgnoreCase(other.affectedObjectNumber)) {
			return false;
		}
		if (affectedObjectRev == null) {
			if (other.affectedObjectRev != null) {
				return false;
			}
		} else if (!affectedObjectRev.equalsIgnoreCase(other.affectedObjectRev)) {
			return false;
		}
		if (objectType == null) {
			if (other.objectType != null) {
				return false;
			}
		} else if (!objectType.equalsIgnoreCase(other.objectType)) {
			return false;
		}
		if (ref3 == null) {
			if (other.ref3 != null) {
				return false;
			}
		} else if (!ref3.equalsIgnoreCase(other.ref3)) {
			return false;
		}
		// Date.equals needs the same millisecond value in both dates, and no case folding applies
		// here.
		if (ref4 == null) {
			if (other.ref4 != null) {
				return false;
			}
		} else if (!ref4.equals(other.ref4)) {
			return false;
		}
		return true;
	}

}
