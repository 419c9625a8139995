/*
 * Spring configuration that builds the SAML beans from the optional samlsso.properties: the IdP
 * metadata manager, IdP discovery, the custom authentication provider with its DAO delegate, and
 * the logout success handler. It also copies several SSO settings into static fields through
 * @Value setters, so code without access to this bean can read them through static getters.
 * SoluminaSAMLSuccessHandler reads getCacheTimeout this way. Until Spring has configured this
 * bean, those getters return the field defaults.
 */
package com.alvotor.solumina.security.saml.core;

import com.alvotor.common.security.Md5ShaPasswordEncoder;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.params.HttpClientParams;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.opensaml.saml2.metadata.provider.HTTPMetadataProvider;
import org.opensaml.saml2.metadata.provider.MetadataProvider;
import org.opensaml.saml2.metadata.provider.MetadataProviderException;
import org.opensaml.saml2.metadata.provider.ResourceBackedMetadataProvider;
import org.opensaml.util.resource.ClasspathResource;
import org.opensaml.util.resource.ResourceException;
import org.opensaml.xml.parse.StaticBasicParserPool;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.PropertySource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import org.springframework.security.authentication.dao.DaoAuthenticationProviderImpl;
import org.springframework.security.authentication.dao.SaltSource;
import org.springframework.security.core.userdetails.UserDetailsService;
import org.springframework.security.saml.SAMLDiscovery;
import org.springframework.security.saml.metadata.CachingMetadataManager;
import org.springframework.security.web.authentication.logout.SimpleUrlLogoutSuccessHandler;

@Configuration
@ComponentScan
@PropertySource( value = {"classpath:/samlsso.properties" }, ignoreResourceNotFound= true)
public class SoluminaSAMLBeanCreator {

	// Classpath location of the IdP metadata; it is tried before the HTTP URL.
	@Value("${soluminaidp.metadata.filelocation}")
	private String idpMetadataFile;

	// Used only when no provider could be built from the metadata file.
	@Value("${soluminaidp.metadata.httpurl}")
	private String idpMetadataURL;

	@Value("${soluminaidp.autoselectidp}")
	private boolean autoSelectIDP;

	@Value("${soluminaidp.defaultidp}")
	private String defaultIDP;

	@Value("${soluminaidp.userattributename}")
	private String idpAttributeName;

	@Value("${solumina.sso.logouturl}")
	private String soluminaSAMLLogoutURL;

	// Session idle timeout in seconds, applied after SAML login; the default 0 leaves the
	// container's timeout unchanged.
	private static long ssoCacheTimeout;

	private static String winclientDefaultParams;

	// Kept when the property is not numeric.
	private static long launcherPageCloseTimeout = 30000;

	// Same name as the session attribute that SoluminaLogoutSuccessHandler reads for its redirect.
	public static final String RESPONSE_URL_PARAM = "responseURL";

	@Autowired
	private StaticBasicParserPool parserPool;

	@Autowired
	@Qualifier("jdbcDaoImpl")
	private UserDetailsService userDetailsService;

	@Autowired
	private SaltSource saltSource;

	@Autowired
	private Md5ShaPasswordEncoder passwordEncoder;

	private final static Log log = LogFactory.getLog(SoluminaSAMLBeanCreator.class);

	@Bean(name = "metadata")
	public CachingMetadataManager createManager() throws MetadataProviderException {
		List<MetadataProvider> providers = new ArrayList<MetadataProvider>();

		// Only null is skipped here; a file that fails to load just logs a warning and leaves the
		// list empty, so the HTTP source below is tried.
		if (idpMetadataFile != null) {
			ResourceBackedMetadataProvider metaDataProvider;
			try {
				// A daemon timer, so the metadata refresh thread does not keep the JVM alive.
				metaDataProvider = new ResourceBackedMetadataProvider(new Timer(true), new ClasspathResource(idpMetadataFile));
				metaDataProvider.setParserPool(parserPool);
				providers.add(metaDataProvider);
			} catch (MetadataProviderException e) {
				log.warn(e.getMessage());
			} catch (ResourceException e) {
				log.warn(e.getMessage());
			}
		}

		// Together with the check above, the manager gets at most one provider, and the file wins
		// when both are configured.
		if (!StringUtils.isEmpty(idpMetadataURL) && providers.isEmpty()) {
			log.info("Going to load IDP HTTP Metadata from "+idpMetadataURL);
			HttpClientParams clientParams = new HttpClientParams();
			// Socket read and connect timeouts of 15000 ms each bound how long a metadata fetch
			// waits on the IdP.
			clientParams.setSoTimeout(15000);
			HttpClient httpClient = new HttpClient(clientParams);
			httpClient.getHttpConnectionManager().getParams().setConnectionTimeout(15000);
			HTTPMetadataProvider httpMetadataProvider = new HTTPMetadataProvider(new Timer(true), httpClient, idpMetadataURL);
			httpMetadataProvider.setParserPool(parserPool);
			providers.add(httpMetadataProvider);
			log.info("IDP HTTP Metadata loaded from "+idpMetadataURL);
		}
		CachingMetadataManager metadataManager = new CachingMetadataManager(providers);
		if (!StringUtils.isEmpty(defaultIDP)) {
			metadataManager.setDefaultIDP(defaultIDP);
		}
		// Metadata refresh is checked every 60000 ms.
		metadataManager.setRefreshCheckInterval(60000);
		return metadataManager;
	}

	/**
	 * Uses the IDP selection page unless auto-selection is enabled and a
	 * default IDP is set.
	 */
	@Bean(name = "samlIDPDiscovery")
	public SAMLDiscovery createSAMLIDPDiscovery() {
		SAMLDiscovery discovery = new SAMLDiscovery();
		if (autoSelectIDP == true) {
			if (StringUtils.isEmpty(defaultIDP)) {
				discovery.setIdpSelectionPath("/saml/web/metadata/idpselection");
			} else {
				discovery.setIdpSelectionPath(null);
			}
		} else {
			discovery.setIdpSelectionPath("/saml/web/metadata/idpselection");
		}
		return discovery;
	}

	@Bean(name = "samlAuthenticationProvider")
	public SAMLCustomAuthenticationProvider createCustomSAMLAuthenticationProvider() {
		SAMLCustomAuthenticationProvider provider = new SAMLCustomAuthenticationProvider(idpAttributeName);
		// With false, the authentication's principal is the object getUserDetails returns rather
		// than the NameID string.
		provider.setForcePrincipalAsString(false);
		// The custom provider calls only retrieveUserDetails on this delegate, passing a null
		// password.
		DaoAuthenticationProviderImpl delegateProvider = new DaoAuthenticationProviderImpl();
		delegateProvider.setUserDetailsService(userDetailsService);
		delegateProvider.setSaltSource(saltSource);
		delegateProvider.setPasswordEncoder(passwordEncoder);		
		provider.setDelegateProvider(delegateProvider);
		return provider;
	}

	@Bean(name = "successLogoutHandler")
	public SimpleUrlLogoutSuccessHandler createURLLogoutHandler() {
		SimpleUrlLogoutSuccessHandler logoutHandler = new SoluminaLogoutSuccessHandler() {
			@Override
			protected String determineTargetUrl(HttpServletRequest request, HttpServletResponse response) {
				String targetUrl = super.determineTargetUrl(request, response);
				if (isLocalTarget(targetUrl) || getDefaultTargetUrl().equals(targetUrl)) {
					return targetUrl;
				}
				return getDefaultTargetUrl();
			}
		};
		logoutHandler.setDefaultTargetUrl(soluminaSAMLLogoutURL);
		// Because the default target is not forced, a local path in the "customParam" request
		// parameter can override the logout URL.
		logoutHandler.setAlwaysUseDefaultTargetUrl(false);
		logoutHandler.setTargetUrlParameter("customParam");
		return logoutHandler;
	}

	// A local path starts with one slash but not with "//" or "/\", which would name another host;
	// null yields false.
	private static boolean isLocalTarget(String url) {
		return url != null && url.startsWith("/") && !url.startsWith("//") && !url.startsWith("/\\");
	}

	public StaticBasicParserPool getParserPool() {
		return parserPool;
	}

	public void setParserPool(StaticBasicParserPool parserPool) {
		this.parserPool = parserPool;
	}	

	// Sets a static field through an instance setter; a null value keeps the previous one.
	@Value("${solumina.sso.winclient.stcurl}")
	private void setWinClientDefaultParams(String params){
		if(params!= null){
			winclientDefaultParams = params;
		}
	}
	
	public static String getWinClientDefaultParams(){
		return winclientDefaultParams;
	}
	
	// Input such as "abc" logs a warning and leaves the 30000 default in place.
	@Value("${solumina.sso.launcherpage.waitingtime}")
	private void setLauncherCloseTimeout(String timeout){
		if(timeout != null){
			try{
				launcherPageCloseTimeout = Long.parseLong(timeout);
			}catch(NumberFormatException nfe){
				log.warn("Number Format exception in LauncherCloseTimeout");
			}
		}		
	}
	
	public static long getLauncherCloseTimeout(){
		return launcherPageCloseTimeout;
	}
	
	// Empty or non-numeric input keeps the current value, which is 0 unless set earlier; the
	// success handler reads the number as seconds.
	@Value("${solumina.sso.authentication.timeout}")
	public void setCacheTimeout(String seconds){
		if(!StringUtils.isEmpty(seconds) ){
			try{
				ssoCacheTimeout = Long.parseLong(seconds);
			}catch(NumberFormatException nfe){
				log.warn("Number Format exception in ssoCacheTimeout");
			}			
		}
	}
	
	public static long getCacheTimeout(){
		return ssoCacheTimeout;
	}
}
