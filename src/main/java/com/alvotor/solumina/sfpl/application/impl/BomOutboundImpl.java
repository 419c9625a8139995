/*
 * Loads a BOM by id, attaches the item details of its part with the part's comma-separated
 * security groups expanded into one map per group, and then hands the BOM to listeners through a
 * BomCompletedEvent. The event is published only when a listener is registered and the S_BOM_SYNC
 * service is enabled. A confirmation message is shown only when the caller passes SEND_MBOM. The
 * publisher, service definition DAO and message fields start as null, so their setters must be
 * called before generateMbomOutboundXml runs.
 */
package com.alvotor.solumina.sfpl.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.event.SoluminaEventPublisher;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.planning.bom.Bom;
import com.alvotor.solumina.planning.bom.BomApplication;
import com.alvotor.solumina.planning.bom.BomApplicationDao;
import com.alvotor.solumina.planning.bom.event.BomCompletedEvent;
import com.alvotor.solumina.sfbis.dao.ServiceDefinitionDao;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfpl.application.IBomOutbound;
import com.alvotor.solumina.sfpl.domain.ItemDescMasterAll;
import com.alvotor.solumina.sfpl.domain.MfgBomRev;
import com.alvotor.solumina.systemadmin.securitygroup.SecurityGroup;
import com.alvotor.solumina.systemadmin.securitygroup.SecurityGroupDao;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class BomOutboundImpl implements IBomOutbound {

	@Reference
	private BomApplication bomApplication;
	@Reference
	protected BomApplicationDao bomApplicationDao;
	@Reference
	protected SecurityGroupDao securityGroupDao;
	private SoluminaEventPublisher publisher = null;
	private ServiceDefinitionDao serviceDefinitionDao = null;
	private IMessage message = null;
	/**
	 * MethodName: generateMbomOutboundXml
	 * MethodDesc: This method publishes a BomCompletedEvent so that, based on the configuration, the
	 * MBOM related plug-ins are called.
	 * @param bomId
	 * @param calledFrom
	 */	
	@Override
	public void generateMbomOutboundXml(String bomId, String calledFrom) {
		Bom bom = bomApplication.getBomObjectByBomId(bomId);
		
		// The cast requires the returned Bom to be a BomImpl, or a ClassCastException is thrown.
		MfgBomRev mfgBomRev = ((com.alvotor.solumina.planning.bom.impl.BomImpl)bom).getMfgBomRev();
		String itemId = mfgBomRev.getItemId().trim();
		
		//Setting security groups
		ItemDescMasterAll part = setSecurityGroupsForPart(itemId);
		// The part is attached before the event is published, so listeners receive the revision
		// with its expanded security groups.
		mfgBomRev.setItemDescMasterAll(part);
		
		if(publisher.isListenerRegistered(BomCompletedEvent.class) && serviceDefinitionDao.isServiceEnabled("S_BOM_SYNC")){
			BomCompletedEvent bomCompleteEvent = new BomCompletedEvent(this);
			bomCompleteEvent.addBom(bom);
			publisher.publishEvent(bomCompleteEvent);
		}
		
		// This check is separate from the event check above, so the message is shown even when no
		// event was published.
		if(SoluminaUtils.stringEquals(calledFrom,"SEND_MBOM")){		
			message.showMessage("MFI_4AA511F9879A47218C45ABDCE76BDB89", mfgBomRev.getBomNo(),mfgBomRev.getMfgBomChg());
		}
	}	
	
	/**
	 * Deduplicates the group names, looks each non-empty name up, and replaces the part's groups
	 * with the resulting maps. For example, "A,,A" splits into A, "" and A, which gives one lookup
	 * for A. The part returned by the DAO must be non-null, because it is dereferenced right away.
	 */
	private ItemDescMasterAll setSecurityGroupsForPart(String itemId){
		
		ItemDescMasterAll part = bomApplicationDao.selectItemDetail(itemId);
		
		if(StringUtils.isNotEmpty(part.getSecurityGroup())){
			
			String[] partSecGrpArr = part.getSecurityGroup().split(",");
			List<String> partSecurityGroups = new ArrayList<String>();
			if(partSecGrpArr != null && partSecGrpArr.length > 0){
				List securityGroupList = new ArrayList();
		
				for(int i=0;i<partSecGrpArr.length;i++){
				
					String securityGroupName = partSecGrpArr[i];
					// A name seen earlier in the split list is skipped, so a repeated group yields
					// only one map.
					if(!partSecurityGroups.contains(securityGroupName)){
						partSecurityGroups.add(securityGroupName);
						if(StringUtils.isNotEmpty(securityGroupName)){
							SecurityGroup securityGroupObject = securityGroupDao.selectSecurityGroup(securityGroupName);
							// A key is put into the map only when its field is non-null, so
							// consumers must allow for missing keys.
							Map secGroup = new HashMap();
							
							if(securityGroupObject.getSecurityGroup() != null){
								secGroup.put("SecurityGroup", securityGroupObject.getSecurityGroup());
							}
							if(securityGroupObject.getIssuingAgency() != null){
								secGroup.put("SecurityGroupIssuingAgency", securityGroupObject.getIssuingAgency());
							}
							if(securityGroupObject.getSecurityGroupDescription()!= null){
								secGroup.put("SecurityGroupDescription", securityGroupObject.getSecurityGroupDescription());
							}
							if(securityGroupObject.getExpirationDate()!= null){
								// The expiration date is stored as text, for example 2024-03-05,
								// rather than as a Date object.
								SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
								secGroup.put("SecurityGroupExpirationDate", formatter.format(securityGroupObject.getExpirationDate()));
							}
							securityGroupList.add(secGroup);
						}
					}
				}
				
				// When no maps were built, the part keeps the security groups it already had.
				if(securityGroupList.size()>0){
					part.changeItemSecurityGroups(securityGroupList);
				}
			}
		}
		return part;
	}
	
	/**
	 * @param bomApplication the bomApplication to set
	 */
	public void setBomApplication(BomApplication bomApplication) {
		this.bomApplication = bomApplication;
	}	

	/**
	 * @param publisher
	 *            the publisher to set
	 */
	public void setPublisher(SoluminaEventPublisher publisher) {
		this.publisher = publisher;
	}
	
	
	/**
	 * @param serviceDefinitionDao
	 * 		  the serviceDefinitionDao to set
	 */
	public void setServiceDefinitionDao(ServiceDefinitionDao serviceDefinitionDao) {
		this.serviceDefinitionDao = serviceDefinitionDao;
	}
	/**
	 * @param message
	 *            the message to set
	 */
	public void setMessage(IMessage message) {
		this.message = message;
	}
}
