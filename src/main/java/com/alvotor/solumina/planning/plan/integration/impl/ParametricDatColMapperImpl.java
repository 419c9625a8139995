/*
 * Converts parametric data-collection records between ParametricDataCollection domain objects and
 * the OAGIS DataCollectionType XML bean. Inbound, getParametricDatCol(DataCollectionType) creates
 * a new ParametricDataCollectionImpl, stores it in the parametricDatCol field and fills it through
 * constructParametricDatColFromXml. Outbound, getDataCollectionType fills a new XML bean through
 * convertParametricDatColToXml. Only elements that are present (inbound) or fields that are
 * non-null (outbound) are copied. The orientation value is a string in XML and a converted value
 * in the domain; the inbound conversion goes through the injected IOAGIUtils.
 */
package com.alvotor.solumina.planning.plan.integration.impl;

import com.alvotor.solumina.integration.common.IOAGIUtils;
import com.alvotor.solumina.oagis.DataCollectionType;
import com.alvotor.solumina.oagis.OperationDataCollectionType;
import com.alvotor.solumina.planning.plan.ParametricDataCollection;
import com.alvotor.solumina.planning.plan.impl.ParametricDataCollectionImpl;
import com.alvotor.solumina.planning.plan.integration.ParametricDatColMapper;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfpl.dao.ICDCVariableDao;

public class ParametricDatColMapperImpl
        implements ParametricDatColMapper {
	/**
	 * Shared state: replaced on every call to getParametricDatCol(DataCollectionType), even when
	 * the argument is null, and also settable through setParametricDatCol.
	 */
	private ParametricDataCollection parametricDatCol;

    private ICDCVariableDao cdcVariableDao = null;
    private IMessage message = null;
    /**
     * Must be injected through setOagiUtils before any XML that carries an orientation indicator
     * is read. It is dereferenced only in that branch.
     */
    private IOAGIUtils oagiUtils;
    
	public void setParametricDatCol(
			ParametricDataCollection parametricDatCol) {
		this.parametricDatCol = parametricDatCol;
	}

	/**
	 * Declares Exception because the construct step does. Null input returns null; otherwise the
	 * result is the instance now held in the field.
	 */
	public ParametricDataCollection getParametricDatCol(DataCollectionType datColXml) throws Exception{
		
		this.parametricDatCol = new ParametricDataCollectionImpl();
		
		if (datColXml == null) return null;
		
		return constructParametricDatColFromXml(datColXml, this.parametricDatCol);
	}

	protected ParametricDataCollection constructParametricDatColFromXml(
            DataCollectionType datColXml, ParametricDataCollection datCol) throws Exception {
		
		// The type is guarded by a null test here. The remaining elements are guarded by isSet
		// tests, so an absent element leaves the default value of the new instance in place.
		if (datColXml.getDataCollectionType() != null) {
			datCol.changeDatColType(
					datColXml.getDataCollectionType().getStringValue());
		}
		
		// Limits and the target are passed on as strings without numeric parsing, so an upper
		// limit of "10.5" reaches the domain object exactly as "10.5".
		if (datColXml.isSetUpperLimit()) {
			datCol.changeUpperLimit(
					datColXml.getUpperLimit().getStringValue());
		}
		
		if (datColXml.isSetLowerLimit()) {
			datCol.changeLowerLimit(
					datColXml.getLowerLimit().getStringValue());
		}
		
		if (datColXml.isSetTargetValue()) {
			datCol.changeTargetValue(
					datColXml.getTargetValue().getStringValue());
		}
		
		if (datColXml.isSetDataCollectionType()) {
			datCol.changeDatColType(
					datColXml.getDataCollectionType().getStringValue());
		}
		
		if (datColXml.isSetDataCollectionCertification()) {
			datCol.changeDatColCert(
					datColXml.getDataCollectionCertification().getStringValue());
		}
		
		if (datColXml.isSetDataCollectionTitle()) {
			datCol.changeTitle(
					datColXml.getDataCollectionTitle().getStringValue());
		}
		
		if (datColXml.isSetDataCollectionUOM()) {
			datCol.changeDatColUom(
					datColXml.getDataCollectionUOM().getStringValue());
		}
		
		// Boxing the indicator keeps null (absent) distinct from false in the domain object.
		if (datColXml.isSetOptionalIndicator()) {
			datCol.changeOptionalFlag(
					new Boolean(datColXml.getOptionalIndicator()));
		}
		
		if (datColXml.isSetCrossOrderIndicator()) {
			datCol.changeCrossOrderFlag(
					new Boolean(datColXml.getCrossOrderIndicator()));
		}
		
		// The orientation text is turned into the domain's orientation value by
		// oagiUtils.stringToCharacter. A null oagiUtils fails here only when this element is
		// present.
		if (datColXml.isSetOrientationIndicator()) {
			datCol.changeOrientationFlag(
					oagiUtils.stringToCharacter(
							datColXml.getOrientationIndicator().getStringValue()));
		}
		
		return datCol;
	}
    
    /**
     * Null input gives null. Otherwise a fresh DataCollectionType is created and filled.
     */
    public DataCollectionType getDataCollectionType(ParametricDataCollection datCol) {
    
        if (datCol != null) {
            return convertParametricDatColToXml(datCol, DataCollectionType.Factory.newInstance());
        } else {
            return null;
        }
    }

	protected DataCollectionType convertParametricDatColToXml(
	        ParametricDataCollection datCol,
            DataCollectionType datColXml) {
        
        // Outbound writes DataCollectionID from getDatColId. The inbound method shown does not
        // read that element, so a round trip through this mapper does not restore the ID.
        if (datCol.getDatColId() != null) {
            datColXml.addNewDataCollectionID().setStringValue(
                    datCol.getDatColId());
        }
        
        // Limits and the target are written back as the same strings they were read as, with no
        // formatting.
        if (datCol.getUpperLimit() != null) {
            datColXml.addNewUpperLimit().setStringValue(
            		datCol.getUpperLimit());
        }
        
        if (datCol.getLowerLimit() != null) {
            datColXml.addNewLowerLimit().setStringValue(
            		datCol.getLowerLimit());
        }
        
        if (datCol.getTargetValue() != null) {
            datColXml.addNewTargetValue().setStringValue(
            		datCol.getTargetValue());
        }
        
        if (datCol.getDatColType() != null) {
            datColXml.addNewDataCollectionType().setStringValue(
            		datCol.getDatColType());
        }
        
        if (datCol.getDatColCert() != null) {
            datColXml.addNewDataCollectionCertification().setStringValue(
            		datCol.getDatColCert());
        }
        
        if (datCol.getTitle() != null) {
            datColXml.addNewDataCollectionTitle().setStringValue(
            		datCol.getTitle());
        }
        
        if (datCol.getDatColUom() != null) {
            datColXml.addNewDataCollectionUOM().setStringValue(
            		datCol.getDatColUom());
        }
        
        // The flags are unwrapped only after a null test, so a null flag produces no indicator at
        // all rather than false.
        if (datCol.getCrossOrderFlag() != null) {
            datColXml.setCrossOrderIndicator(
            		datCol.getCrossOrderFlag().booleanValue());
        }
        
        if (datCol.getOptionalFlag() != null) {
            datColXml.setOptionalIndicator(
            		datCol.getOptionalFlag().booleanValue());
        }
        
        // The orientation value is written with toString. This is the reverse of the inbound
        // stringToCharacter step.
        if (datCol.getOrientationFlag() != null) {
            datColXml.addNewOrientationIndicator().setStringValue(
            		datCol.getOrientationFlag().toString());
        }
        
        return datColXml;
    }

	// TODO - implement these
	public OperationDataCollectionType getOperationDataCollectionType(
			ParametricDataCollection datCol) {
		return null;
	}

	public ParametricDataCollection getParametricDatCol(
			OperationDataCollectionType operDatColXml) {
		return null;
	}

    public void setCdcVariableDao(ICDCVariableDao cdcVariableDao) {
        this.cdcVariableDao = cdcVariableDao;
    }

    public void setMessage(IMessage message) {
        this.message = message;
    }

    /**
     * Required before any inbound conversion that carries an orientation indicator.
     */
    public void setOagiUtils(IOAGIUtils oagiUtils) {
        this.oagiUtils = oagiUtils;
    }
}
