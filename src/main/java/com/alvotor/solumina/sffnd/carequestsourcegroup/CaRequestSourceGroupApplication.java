package com.alvotor.solumina.sffnd.carequestsourcegroup;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.sfqa.application.ICaRequest;
import com.alvotor.solumina.sfqa.application.impl.CaRequestImpl;

import java.util.Date;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;

/**
 * This class is used to add/update/delete a CaRequestSourceGroup
 *
 */
public class CaRequestSourceGroupApplication extends CaRequestImpl implements ICaRequest {
	
	protected final Log logger = LogFactory.getLog(CaRequestSourceGroupApplication.class);
	
	private ICaRequestSourceGroupDao caRequestSourceGroupDao = null;
	private CaRequestSourceGroupValidator caRequestSourceGroupValidator = null;
	

	/**
	 * Method used to add a CaRequestSourceGroup
	 * @param sourceGroup
	 * @param sourceGroupDescription
	 */
	public void insertCaRequestSourceGroup( String sourceGroup, String sourceGroupDescription ) {
		//Create Object with parameters
		CaRequestSourceGroup caRequestSourceGroup = new CaRequestSourceGroup(sourceGroup,  sourceGroupDescription, false );
		// Validation runs before the lookup, so an empty group is rejected before any query is
		// made.
		caRequestSourceGroupValidator.validate( caRequestSourceGroup );
		// determine if requestSourceGroup already exists (case insensitive)
		// get list of CaRequestSourceGroups from CaRequestSourceGroupDao
		List list = caRequestSourceGroupDao.selectInsensitive( caRequestSourceGroup.getCaRequestSourceGroup() );
		// determine if a identical requestSourceGroup already exists; if it does, raise an error
		if (list != null && list.size() > 0) {
			// determine if obsolete
			CaRequestSourceGroup preExistingCaRequestSourceGroup = ( CaRequestSourceGroup ) list.get( 0 );

			// A single match that is obsolete gets its own message; several case-variant matches,
			// or a live one, give the duplicate error.
			if ( ( list.size() <= 1 ) && ( preExistingCaRequestSourceGroup.isObsolete() ) ) {
				message.raiseError( "MFI_52985" );
			} else {
				// a matching entry already exists, show user error message
				message.raiseError( "MFI_20380" );
			}
		} else {
			// add the source group to the database
			caRequestSourceGroup.setLastAction( "INSERTED" );
			// Default the updatedUserId
			caRequestSourceGroup.setUpdateUserId( ContextUtil.getUsername() );
			// No timestamp is set here, so the DAO takes the insert path.
			caRequestSourceGroupDao.save( caRequestSourceGroup );
		}
	}
	
	/**
	 * Method used to Delete a CaRequestSourceGroup
	 * @param sourceGroup
	 */
	public void deleteCaRequestSourceGroup( String sourceGroup ) {
		//Create Object with parameters
		CaRequestSourceGroup caRequestSourceGroup = new CaRequestSourceGroup( sourceGroup );
		// Only the key is set on this object; the constructor leaves the description null.
		caRequestSourceGroupValidator.validate( caRequestSourceGroup );
		CaRequestSourceGroup preExistingCaRequestSourceGroup = caRequestSourceGroupDao.select(
				caRequestSourceGroup.getCaRequestSourceGroup());

		// determine if CaRequestSourceGroup exists
		if ( preExistingCaRequestSourceGroup != null ) {
			// This marker goes on the new object, not on the row passed to delete; the fallback
			// save below sets the same marker on the loaded row.
			caRequestSourceGroup.setLastAction( "DELETED" );
			try {
				this.caRequestSourceGroupDao.delete(preExistingCaRequestSourceGroup);
			} catch (DataIntegrityViolationException fkConstraint) {
				// still referenced elsewhere: mark as obsolete instead of deleting
				this.logger.debug("error deleting dataCollection type def record ", fkConstraint);
				// Deleting a row still referenced elsewhere fails with an integrity violation, so
				// the row is kept and marked obsolete instead.
				preExistingCaRequestSourceGroup.setObsolete(true);
				// A non-null timestamp sends this save down the DAO's update path rather than
				// inserting a second row with the same key.
				preExistingCaRequestSourceGroup.setUpdateTimestamp(new Date());
				preExistingCaRequestSourceGroup.setLastAction( "DELETED" );
				preExistingCaRequestSourceGroup.setUpdateUserId(ContextUtil.getUsername());
				// The loaded row keeps its stored description, so the update preserves it.
				this.caRequestSourceGroupDao.save(preExistingCaRequestSourceGroup);
				message.showMessage("MFI_53688");
			}
			
		} else {
			// couldn't find an entry with current case, show user error message
			message.raiseError( "MFI_20381" );
		}
	}
	
	/**
	 * Any obsoleteRecordFlag other than exactly "Y", null included, is treated as not obsolete.
	 */
	public void updateCaRequestSourceGroup( String sourceGroup, String sourceGroupDescription, String obsoleteRecordFlag ){
		
		CaRequestSourceGroup caRequestSourceGroup = new CaRequestSourceGroup( sourceGroup, 
				sourceGroupDescription, "Y".equals(obsoleteRecordFlag));
		
		caRequestSourceGroupValidator.validate( caRequestSourceGroup );
		// This lookup uses the exact key, unlike insert, which checks ignoring case.
		CaRequestSourceGroup caRequestSourceGroupToUpdate = caRequestSourceGroupDao.select(
				caRequestSourceGroup.getCaRequestSourceGroup());
		
		if( caRequestSourceGroupToUpdate != null ) {
			caRequestSourceGroupToUpdate.updateWithValuesFrom( caRequestSourceGroup ); 
			caRequestSourceGroupToUpdate.setLastAction( "UPDATED" );
			// Default the updatedUserId
			caRequestSourceGroupToUpdate.setUpdateUserId( ContextUtil.getUsername() );
			// The row came from select and carries its stored timestamp, so save goes down the
			// update path.
			caRequestSourceGroupDao.save( caRequestSourceGroupToUpdate );
		} else {
			// couldn't find an entry with current case, show user error message
			message.raiseError( "MFI_20381" );
		}
		
	}
	
	
	
	public void setCaRequestSourceGroupValidator(
			CaRequestSourceGroupValidator caRequestSourceGroupValidator) {
		this.caRequestSourceGroupValidator = caRequestSourceGroupValidator;
	}
	
	public void setCaRequestSourceGroupDao(ICaRequestSourceGroupDao caRequestSourceGroupDao) {
		this.caRequestSourceGroupDao = caRequestSourceGroupDao;
	}
	
}
