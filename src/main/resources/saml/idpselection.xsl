<?xml version="1.0" encoding="UTF-8"?>
<!-- The identity provider selection page (/saml/web/metadata/idpselection, saml-servlet.xml), shown by the SAML
     discovery (/saml/discovery) when the user has to choose where to sign in. It is made from the identity
     provider metadata file (soluminaidp.metadata.filelocation): one choice for each identity provider in it.
     The choice goes back to the SAML login, /saml/login?disco=true&idp=<entity id>, the discovery's default
     return address. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
	xmlns:md="urn:oasis:names:tc:SAML:2.0:metadata" exclude-result-prefixes="md">
	<xsl:output method="html" media-type="text/html" encoding="UTF-8" indent="yes"/>

	<!-- the web application's context path -->
	<xsl:param name="contextPath"/>

	<xsl:template match="/">
		<html>
			<head>
				<title>Solumina - Select your identity provider</title>
			</head>
			<body>
				<h1>Select your identity provider</h1>
				<form method="get" action="{$contextPath}/saml/login">
					<input type="hidden" name="disco" value="true"/>
					<xsl:for-each select="//md:EntityDescriptor[md:IDPSSODescriptor]">
						<p>
							<label>
								<input type="radio" name="idp" value="{@entityID}">
									<xsl:if test="position() = 1">
										<xsl:attribute name="checked">checked</xsl:attribute>
									</xsl:if>
								</input>
								<xsl:text> </xsl:text>
								<xsl:choose>
									<xsl:when test="md:Organization/md:OrganizationDisplayName">
										<xsl:value-of select="md:Organization/md:OrganizationDisplayName[1]"/>
										<xsl:text> (</xsl:text>
										<xsl:value-of select="@entityID"/>
										<xsl:text>)</xsl:text>
									</xsl:when>
									<xsl:otherwise>
										<xsl:value-of select="@entityID"/>
									</xsl:otherwise>
								</xsl:choose>
							</label>
						</p>
					</xsl:for-each>
					<p>
						<input type="submit" value="Sign in"/>
					</p>
				</form>
			</body>
		</html>
	</xsl:template>
</xsl:stylesheet>
