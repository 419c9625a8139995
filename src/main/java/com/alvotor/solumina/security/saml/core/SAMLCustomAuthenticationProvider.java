/*
 * Turns a SAML credential into the application's user details. It scans the assertion attributes
 * for one whose name or friendly name equals idpAttributeName, ignoring case. It takes that
 * attribute's first value, upper-cases it and loads the user through the delegate DAO provider.
 * Both idpAttributeName and delegateProvider must be set before the first login;
 * SoluminaSAMLBeanCreator passes the name to the constructor and sets the delegate.
 */
package com.alvotor.solumina.security.saml.core;

import java.util.List;

import org.opensaml.saml2.core.Attribute;
import org.springframework.security.authentication.AuthenticationServiceException;
import org.springframework.security.authentication.dao.DaoAuthenticationProviderImpl;
import org.springframework.security.saml.SAMLAuthenticationProvider;
import org.springframework.security.saml.SAMLCredential;

/**
 * SAML authentication provider that resolves the user from the assertion attribute whose name or
 * friendly name matches the configured IdP attribute name, and loads the user's details through the
 * delegate DAO provider.
 */

public class SAMLCustomAuthenticationProvider extends SAMLAuthenticationProvider {
	
	private DaoAuthenticationProviderImpl delegateProvider;
	private String idpAttributeName;
	
	public SAMLCustomAuthenticationProvider(){
		
	}
	public SAMLCustomAuthenticationProvider(String idpAttributeName){
		this.idpAttributeName = idpAttributeName;
	}
	@Override
	protected Object getUserDetails(SAMLCredential credential) {
		
		List<Attribute> attributes = credential.getAttributes();
		
		for (Attribute att: attributes){
			if(att.getName().equalsIgnoreCase(idpAttributeName) || 
					(att.getFriendlyName() != null && 
					att.getFriendlyName().equalsIgnoreCase(idpAttributeName)))
			{
				// Values are fetched by the attribute's full name, even when the match came from
				// the friendly name.
				String[] attributeValues = credential.getAttributeAsStringArray(att.getName());
				try{
					if(attributeValues != null && attributeValues.length > 0){
						// Only the first value is used, upper-cased, so "jdoe" is looked up as
						// "JDOE"; a matching attribute with no values is skipped and the scan
						// moves on.
						return delegateProvider.retrieveUserDetails(attributeValues[0].toUpperCase(), null);
					}		
				}catch(Exception exception){
					// Any failure of the lookup, not only an unknown user, is reported with this
					// message.
					throw new AuthenticationServiceException("User "+attributeValues[0]+" is not registered in solumina. Please contact admin to register the user.", exception);
				}
			}
		}	  
		// Reached when no attribute matches or none of the matches has a value.
		return null;
	}
	public DaoAuthenticationProviderImpl getDelegateProvider() {
		return delegateProvider;
	}
	public void setDelegateProvider(DaoAuthenticationProviderImpl delegateProvider) {
		this.delegateProvider = delegateProvider;
	}
	public String getIdpAttributeName() {
		return idpAttributeName;
	}
	public void setIdpAttributeName(String idpAttributeName) {
		this.idpAttributeName = idpAttributeName;
	}	  
	
}
