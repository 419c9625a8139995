/*
 * Draws an order's operation flow as an mxGraph diagram and puts it into the PDF, both as a table
 * cell thumbnail and as an embedded PNG attachment. generate runs this only for orders whose
 * display sequence is one of the two listed values. createOFDDiagram loads the nodes and links,
 * places each node on a grid from its row and column, and joins the nodes with edges through a map
 * from node id to vertex. The rendered image is then converted twice: losslessly into the
 * thumbnail, and as PNG bytes into a file specification for the ImageListControl.
 */
package com.alvotor.solumina.pdf.arch.block;

import com.alvotor.common.PDFUtils;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.solumina.pdf.arch.core.AttachmentCounter;
import com.alvotor.solumina.pdf.arch.core.ImageListControl;
import com.alvotor.solumina.pdf.arch.core.Row;
import com.alvotor.solumina.pdf.arch.dao.IOrderArchivingDao;
import com.alvotor.solumina.sfwid.domain.OrderDesc;
import com.alvotor.solumina.sfwid.domain.OrderLink;
import com.alvotor.solumina.sfwid.domain.OrderNode;
import com.mxgraph.util.mxCellRenderer;
import com.mxgraph.util.mxConstants;
import com.mxgraph.view.mxGraph;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.apache.commons.lang.StringUtils;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.filespecification.PDComplexFileSpecification;
import org.apache.pdfbox.pdmodel.common.filespecification.PDEmbeddedFile;
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;

public class OrderOFDImageBlock extends PDFDataBlock {

    /**
     * Pixel sizes for the grid: each column step is NODE_WIDTH plus MARGIN (150) and each row step
     * is NODE_HEIGHT plus MARGIN (100).
     */
    private static final int NODE_HEIGHT = 40;
    private static final int NODE_WIDTH = 90;
    private static final int MARGIN = 60;
    private static final int COLUMN_COUNT = 3;

    private static final float TABLE_ROW_HEIGHT = 148f;

    /**
     * Only orders with these display sequences get a diagram; any other value makes generate draw
     * nothing and return yPosition unchanged.
     */
    private static final List<String> DISPLAY_SEQ_LIST = Arrays.asList("Flow Diagram", "Execution Order");

    private IOrderArchivingDao orderArchivingDao;

    private OrderDesc orderDesc;

    private AttachmentCounter attachmentCounter;

    public OrderOFDImageBlock(PDDocument document, PDPage page, float yPosition, IOrderArchivingDao orderArchivingDao,
                              OrderDesc orderDesc, AttachmentCounter attachmentCounter) {
        super(document, page, yPosition);
        this.orderArchivingDao = orderArchivingDao;
        this.orderDesc = orderDesc;
        this.attachmentCounter = attachmentCounter;
    }

    @Override
    public float generate() {
        try {
            if (DISPLAY_SEQ_LIST.contains(orderDesc.getDisplaySequence())) {

                // create table for the operation flow diagram
                table = tableGenerator.createTable(PDFUtils.getPdfLabel("Operation Flow Diagram"), document, page, yPosition, false);

                // The cell width comes from dividing the width among three columns, the same
                // COLUMN_COUNT that is given to the image list control.
                float unitColumnWidth = getUnitColumnWidth(COLUMN_COUNT);
                Row row = table.createRow(TABLE_ROW_HEIGHT);

                // The same rendered image feeds both the thumbnail and the attachment, so the two
                // always match.
                BufferedImage image = createOFDDiagram(orderDesc);

                PDImageXObject thumbnailImage = LosslessFactory.createFromImage(document,image);

                List<PDComplexFileSpecification> files = new ArrayList<PDComplexFileSpecification>();
                createAttachmentForFile(files, image);

                ImageListControl cellData = createImageListControl(thumbnailImage, files);
                createSimpleCellForRow(row, unitColumnWidth, cellData);

                drawTableAndSetPositionOnPage(table);
            }
        } catch (IOException e) {
            // Only the message of the IOException is kept in the SoluminaException.
            throw new SoluminaException(e.getMessage());
        }
        return yPosition;
    }

    protected BufferedImage createOFDDiagram(OrderDesc orderDesc) {

        String displaySequence = orderDesc.getDisplaySequence();
        List<OrderNode> nodeList = orderArchivingDao.selectOrderNodes(orderDesc.getOrderId());
        List<OrderLink> nodeLinks = orderArchivingDao.selectOrderLinks(orderDesc.getOrderId());

        mxGraph graph = new mxGraph();
        Object parent = graph.getDefaultParent();

        // Vertices and edges are added inside one model update, and endUpdate in the finally block
        // closes it even if drawing throws.
        graph.getModel().beginUpdate();
        // The default vertex style is set before any vertex is inserted.
        setGraphVertexStyle(graph);
        try {

            Map<String, Object> map = new HashMap<String, Object>();

            // All nodes must be drawn before the edges, because drawEdges finds each edge's
            // endpoints in the map that drawVertex fills.
            nodeList.forEach(node -> drawVertex(displaySequence, graph, parent, map, node));
            drawEdges(nodeLinks, graph, parent, map);

        } finally {
            graph.getModel().endUpdate();
        }
        // Renders at scale 1 with a white background and anti-aliasing, with no clip region.
        return mxCellRenderer.createBufferedImage(graph, null, 1, Color.WHITE, true, null);
    }

    protected void setGraphVertexStyle(mxGraph graph) {
        Map<String, Object> vertexStyle = graph.getStylesheet().getDefaultVertexStyle();
        vertexStyle.put(mxConstants.STYLE_ROUNDED, Boolean.TRUE);
        vertexStyle.put(mxConstants.STYLE_FILLCOLOR, "#ffffc4");
        vertexStyle.put(mxConstants.STYLE_STROKECOLOR, "#c86964");
        vertexStyle.put(mxConstants.STYLE_STROKEWIDTH, "2");
    }

    protected void drawVertex(String displaySequence, mxGraph graph, Object parent,
                              Map<String, Object> map, OrderNode node) {
        int x;
        int y;

        // For example, a node at column 2 and row 1 is placed at x = 2 * 150 = 300 and y = 1 * 100
        // = 100.
        x = (int) node.getNodeColumn() * (NODE_WIDTH + MARGIN);
        y = (int) node.getNodeRow() * (NODE_HEIGHT + MARGIN);

        Object value = graph.insertVertex(parent, node.getId().getNodeId(), getNodeValue(node), x, y, NODE_WIDTH, NODE_HEIGHT,
                getNodeStyle(node));
        // The map is keyed by the same node id that later appears as a link's predecessor or
        // successor id.
        map.put(node.getId().getNodeId(), value);
    }

    protected void drawEdges(List<OrderLink> nodeLinks, mxGraph graph, Object parent, Map<String, Object> map) {
        for (int i = 0; i < nodeLinks.size(); i++) {
            OrderLink nodeLink = nodeLinks.get(i);
            // Links with no label and black lines join the vertices found by the link's
            // predecessor and successor node ids.
            graph.insertEdge(parent, nodeLink.getId().getLinkId(), null, map.get(nodeLink.getPredNodeId()),
                    map.get(nodeLink.getSuccNodeId()), "strokeColor=" + "black");
        }
    }

    protected String getNodeValue(OrderNode node) {
        String nodeValue;
        // Decision is checked before Return, so a type containing both words is labelled as a
        // decision; a null type matches neither and falls through to number plus status.
        if (StringUtils.contains(node.getNodeTypeDef().getNodeType(), "Decision")) {
            nodeValue = "Decision " + node.getNodeNo();
        } else if (StringUtils.contains(node.getNodeTypeDef().getNodeType(), "Return")) {
            // Produces two lines, for example "Return 30" and then "Return to 10".
            nodeValue = "Return " + node.getNodeNo() + "\n" + "Return" + " to " + node.getReturnToOperNo();
        } else {
            nodeValue = node.getNodeNo() + " " + node.getStatus();
        }
        return nodeValue;
    }

    protected String getNodeStyle(OrderNode node) {
        String style = "shape=";
        // The same checks in the same order as getNodeValue, so a node's shape and label always
        // agree: hexagon for decision, ellipse for return, rectangle otherwise.
        if (StringUtils.contains(node.getNodeTypeDef().getNodeType(), "Decision")) {
            style += "hexagon";
        } else if (StringUtils.contains(node.getNodeTypeDef().getNodeType(), "Return")) {
            style += "ellipse";
        } else {
            style += "rectangle";
        }
        return style;
    }

    protected ImageListControl createImageListControl(PDImageXObject thumbnailImage, List<PDComplexFileSpecification> files) {
        // The control is built for the current document and page, with the column count and the
        // shared attachment counter, before the thumbnail and files are attached.
        ImageListControl cellData = pdfFields.generateImageListControl(document, page,COLUMN_COUNT, attachmentCounter);

        cellData.setThumbnail(thumbnailImage);
        cellData.setFiles(files);
        return cellData;
    }

    protected void createAttachmentForFile(List<PDComplexFileSpecification> files,
                                           BufferedImage image) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The PNG is encoded into memory, and its byte array is used both as the embedded stream
        // and for the declared size.
        ImageIO.write(image, "png", baos);
        ByteArrayInputStream is = new ByteArrayInputStream(baos.toByteArray());

        // create the embedded file, then the file specification that holds it
        PDEmbeddedFile ef = new PDEmbeddedFile(document, is);
        ef.setSubtype("application/octet-stream");
        ef.setSize(baos.toByteArray().length);
        // Creation and modification dates are both the time of generation.
        ef.setCreationDate(GregorianCalendar.getInstance());
        ef.setModDate(GregorianCalendar.getInstance());

        String fileName = "Operational Flow Diagram.png";

        PDComplexFileSpecification fs = new PDComplexFileSpecification();
        fs.setFile(fileName);
        fs.setEmbeddedFile(ef);

        COSDictionary dict = fs.getCOSObject();
        // AFRelationship and UF are PDF file specification keys: the first marks the file as an
        // alternative representation, the second holds the Unicode file name.
        dict.setName("AFRelationship", "Alternative");
        dict.setString("UF", fileName);

        files.add(fs);
    }
}
