/*
 * Mutable holder for one resulting object: get/change/set pairs store strings and a date, and
 * addImplInfoToResultingObject fills a list of EcnChangeImplType entries. equals and hashCode read
 * object type, ref3, ref4, number and revision. Strings match ignoring case and ref4 matches by
 * Date.equals. Parent change request ID, description, ref1, ref2 and the implementation list do
 * not affect equality.
 */
package com.alvotor.solumina.planning.ecn.impl;

import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.planning.ecn.EcnChangeImplType;
import com.alvotor.solumina.planning.ecn.EcnResultingObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The fields that equals and hashCode read stay changeable, so changing one while the object is
 * held in a hash-based set or map key loses it there.
 */
public class EcnResultingObjectImpl implements EcnResultingObject {

	private String objectType;

	private String resultingObjectNumber;

	private String resultingObjectRev;

	private String parentChangeRequestId;

	private String resultingObjectDescription;

	private String ref1;

	private String ref2;

	private String ref3;

	private Date ref4;

	/**
	 * The list is allocated with the object. getObjectImplInfoList returns this same list rather
	 * than a copy, so callers can add or remove entries directly.
	 */
	private List<EcnChangeImplType> objectImplInfoList = new ArrayList<EcnChangeImplType>();

	public List<EcnChangeImplType> getObjectImplInfoList() {
		return this.objectImplInfoList;
	}

	@Override
	public void addImplInfoToResultingObject(EcnChangeImplType ecnChangeImplType) {
		// Entries go in call order with no duplicate check.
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
	 * @return the resultingObjectNumber
	 */
	@Override
	public String getResultingObjectNumber() {
		return resultingObjectNumber;
	}

	@Override
	public void changeResultingObjectNumber(String resultingObjectNumber) {
		this.resultingObjectNumber = resultingObjectNumber;
	}

	/**
	 * @return the resultingObjectRev
	 */
	@Override
	public String getResultingObjectRev() {
		return resultingObjectRev;
	}

	@Override
	public void changeResultingObjectRev(String resultingObjectRev) {
		this.resultingObjectRev = resultingObjectRev;
	}

	/**
	 * @return the parentChangeRequestId
	 */
	@Override
	public String getParentChangeRequestId() {
		return parentChangeRequestId;
	}

	@Override
	public void changeParentChangeRequestId(String parentChangeRequestId) {
		this.parentChangeRequestId = parentChangeRequestId;
	}

	/**
	 * @return the resultingObjectDescription
	 */
	@Override
	public String getResultingObjectDescription() {
		return resultingObjectDescription;
	}

	@Override
	public void changeResultingObjectDescription(String resultingObjectDescription) {
		this.resultingObjectDescription = resultingObjectDescription;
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
		int result = 1;
		// Strings are hashed ignoring case, matching equals below.
		result = prime * result + SoluminaUtils.hashCodeIgnoreCase(objectType);
		result = prime * result + SoluminaUtils.hashCodeIgnoreCase(ref3);
		// A null ref4 adds 0. Otherwise the Date hash of its millisecond value is used, consistent
		// with the Date.equals check below.
		result = prime * result + ((ref4 == null) ? 0 : ref4.hashCode());
		// The same five fields that equals compares are hashed here. Adding a field to one method
		// without the other would let equal objects hash differently.
		result = prime * result + SoluminaUtils.hashCodeIgnoreCase(resultingObjectNumber);
		result = prime * result + SoluminaUtils.hashCodeIgnoreCase(resultingObjectRev);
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
		// The exact class comparison keeps equals symmetric, and subclass instances never match.
		if (getClass() != obj.getClass()) {
			return false;
		}
		EcnResultingObjectImpl other = (EcnResultingObjectImpl) obj;
		// In each check, both null passes, one null fails, and otherwise equalsIgnoreCase decides.
		// For example, type "PART", number "A-7", rev "b" equals type "part", number "a-7", rev
		// "B" when ref3 and ref4 also agree.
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
		if (ref4 == null) {
			if (other.ref4 != null) {
				return false;
			}
		} else if (!ref4.equals(other.ref4)) {
			return false;
		}
		if (resultingObjectNumber == null) {
			if (other.resultingObjectNumber != null) {
				return false;
			}
		} else if (!resultingObjectNumber.equalsIgnoreCase(other.resultingObjectNumber)) {
			return false;
		}
		if (resultingObjectRev == null) {
			if (other.resultingObjectRev != null) {
				return false;
			}
		} else if (!resultingObjectRev.equalsIgnoreCase(other.resultingObjectRev)) {
			return false;
		}
		return true;
	}

}
