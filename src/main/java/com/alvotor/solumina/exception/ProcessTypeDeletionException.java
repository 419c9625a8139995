/*
 * Deletion failure that can flag cause, defect and symptom type errors, each false until its
 * setter is called; several may be set together, and getInfo exposes the message.
 */
package com.alvotor.solumina.exception;

public class ProcessTypeDeletionException  extends DomainObjectException {
	
	private static final long serialVersionUID = -1301662376351786334L;
	private boolean causeTypeError = false;
	private boolean defectTypeError = false;
	private boolean symptomTypeError = false;

	public ProcessTypeDeletionException(){
		super();
	}

    public ProcessTypeDeletionException(String info) {
        // info is kept as the object id and also used as the message returned by getInfo
        super(info, info);
    }
	
	public void setSymptomTypeError(boolean val){
		symptomTypeError = val;
	}
	
	public void setDefectTypeError(boolean val){
		defectTypeError = val;
	}
	
	public void setCauseTypeError(boolean val){
		causeTypeError = val;
	}
	
	public boolean isSymptomTypeError(){
		return symptomTypeError;
	}
	
	public boolean isDefectTypeError(){
		return defectTypeError;
	}
	
	public boolean isCauseTypeError(){
		return causeTypeError;
	}
	
	/**
	 * Null when the no-argument constructor was used, since no message is set then.
	 */
	public String getInfo(){
		return getMessage(); 
	}
}
