<?xml version="1.0" encoding="UTF-8"?>
<!-- The ship label of an inspection order's authorization to ship (ATS), as a PDF: the XSL-FO stylesheet the
     ShipLabel servlet (reporting.sqa) runs through FOP on the XML it builds:
       ShipLabels/ShipLabel: AtsInfoLabel, InspectionOrderNo, AtsNoLabel, AtsNo, AtsQtyLabel, AtsQty, Zipcode,
       SupplierCode, SupplierName, Address, City, CountryCode, Zipcode, PoNumber, PoLineItem, PartNoChg,
       AtsCompDateLabel, AtsCompletedDate, AtsCompByUserIdLabel, AtsCompByUserId, AtsUserName, ShipToAddress,
       LotNo, SerialNos/SerialNo.
     The *Label elements carry the captions of the user's language; the other captions are fixed. One 4 x 6 inch
     label page per ShipLabel. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform" xmlns:fo="http://www.w3.org/1999/XSL/Format">

	<xsl:output method="xml" indent="yes" encoding="UTF-8"/>

	<xsl:template match="/">
		<fo:root font-family="Helvetica" font-size="9pt">
			<fo:layout-master-set>
				<fo:simple-page-master master-name="label" page-width="4in" page-height="6in" margin="0.2in">
					<fo:region-body/>
				</fo:simple-page-master>
			</fo:layout-master-set>
			<xsl:apply-templates select="ShipLabels/ShipLabel"/>
			<xsl:if test="not(ShipLabels/ShipLabel)">
				<fo:page-sequence master-reference="label">
					<fo:flow flow-name="xsl-region-body">
						<fo:block/>
					</fo:flow>
				</fo:page-sequence>
			</xsl:if>
		</fo:root>
	</xsl:template>

	<xsl:template match="ShipLabel">
		<fo:page-sequence master-reference="label">
			<fo:flow flow-name="xsl-region-body">
				<fo:block font-size="13pt" font-weight="bold" text-align="center" space-after="4pt"
					border-bottom="1.5pt solid black" padding-bottom="3pt">
					<xsl:value-of select="AtsInfoLabel"/>
				</fo:block>
				<fo:table table-layout="fixed" width="100%" border-collapse="collapse">
					<fo:table-column column-width="38%"/>
					<fo:table-column column-width="62%"/>
					<fo:table-body>
						<xsl:call-template name="row">
							<xsl:with-param name="caption" select="'Inspection Order'"/>
							<xsl:with-param name="value" select="InspectionOrderNo"/>
						</xsl:call-template>
						<xsl:call-template name="row">
							<xsl:with-param name="caption" select="AtsNoLabel"/>
							<xsl:with-param name="value" select="AtsNo"/>
							<xsl:with-param name="strong" select="true()"/>
						</xsl:call-template>
						<xsl:call-template name="row">
							<xsl:with-param name="caption" select="AtsQtyLabel"/>
							<xsl:with-param name="value" select="AtsQty"/>
							<xsl:with-param name="strong" select="true()"/>
						</xsl:call-template>
						<xsl:call-template name="row">
							<xsl:with-param name="caption" select="'Part'"/>
							<xsl:with-param name="value" select="PartNoChg"/>
						</xsl:call-template>
						<xsl:call-template name="row">
							<xsl:with-param name="caption" select="'PO Number / Line'"/>
							<xsl:with-param name="value">
								<xsl:value-of select="PoNumber"/>
								<xsl:if test="normalize-space(PoLineItem) != ''">
									<xsl:text> / </xsl:text>
									<xsl:value-of select="PoLineItem"/>
								</xsl:if>
							</xsl:with-param>
						</xsl:call-template>
						<xsl:call-template name="row">
							<xsl:with-param name="caption" select="'Supplier'"/>
							<xsl:with-param name="value">
								<xsl:value-of select="SupplierCode"/>
								<xsl:if test="normalize-space(SupplierName) != ''">
									<xsl:text> - </xsl:text>
									<xsl:value-of select="SupplierName"/>
								</xsl:if>
							</xsl:with-param>
						</xsl:call-template>
						<xsl:call-template name="row">
							<xsl:with-param name="caption" select="'Supplier Address'"/>
							<xsl:with-param name="value">
								<xsl:value-of select="Address"/>
								<xsl:if test="normalize-space(City) != '' or normalize-space(Zipcode[1]) != '' or normalize-space(CountryCode) != ''">
									<xsl:text>&#10;</xsl:text>
									<xsl:value-of select="normalize-space(concat(Zipcode[1], ' ', City, ' ', CountryCode))"/>
								</xsl:if>
							</xsl:with-param>
						</xsl:call-template>
						<xsl:call-template name="row">
							<xsl:with-param name="caption" select="AtsCompDateLabel"/>
							<xsl:with-param name="value" select="AtsCompletedDate"/>
						</xsl:call-template>
						<xsl:call-template name="row">
							<xsl:with-param name="caption" select="AtsCompByUserIdLabel"/>
							<xsl:with-param name="value">
								<xsl:value-of select="AtsCompByUserId"/>
								<xsl:if test="normalize-space(AtsUserName) != ''">
									<xsl:text> (</xsl:text>
									<xsl:value-of select="AtsUserName"/>
									<xsl:text>)</xsl:text>
								</xsl:if>
							</xsl:with-param>
						</xsl:call-template>
						<xsl:call-template name="row">
							<xsl:with-param name="caption" select="'Ship To'"/>
							<xsl:with-param name="value" select="ShipToAddress"/>
						</xsl:call-template>
						<xsl:if test="LotNo">
							<xsl:call-template name="row">
								<xsl:with-param name="caption" select="'Lot'"/>
								<xsl:with-param name="value" select="LotNo"/>
							</xsl:call-template>
						</xsl:if>
					</fo:table-body>
				</fo:table>
				<xsl:if test="SerialNos/SerialNo[normalize-space(.) != '']">
					<fo:block font-weight="bold" space-before="6pt" space-after="2pt" border-top="0.5pt solid black" padding-top="3pt">
						<xsl:text>Serial Numbers</xsl:text>
					</fo:block>
					<xsl:for-each select="SerialNos/SerialNo[normalize-space(.) != '']">
						<fo:block linefeed-treatment="preserve" wrap-option="wrap">
							<xsl:value-of select="."/>
						</fo:block>
					</xsl:for-each>
				</xsl:if>
			</fo:flow>
		</fo:page-sequence>
	</xsl:template>

	<!-- one caption/value line of the label; an empty caption leaves the cell blank -->
	<xsl:template name="row">
		<xsl:param name="caption"/>
		<xsl:param name="value"/>
		<xsl:param name="strong" select="false()"/>
		<fo:table-row>
			<fo:table-cell padding="2pt" border-bottom="0.5pt solid #999999">
				<fo:block font-weight="bold">
					<xsl:value-of select="$caption"/>
				</fo:block>
			</fo:table-cell>
			<fo:table-cell padding="2pt" border-bottom="0.5pt solid #999999">
				<fo:block linefeed-treatment="preserve" wrap-option="wrap">
					<xsl:if test="$strong">
						<xsl:attribute name="font-size">12pt</xsl:attribute>
						<xsl:attribute name="font-weight">bold</xsl:attribute>
					</xsl:if>
					<xsl:value-of select="$value"/>
				</fo:block>
			</fo:table-cell>
		</fo:table-row>
	</xsl:template>
</xsl:stylesheet>
