/*
 * Parses a reply with the platform DOM parser and walks it depth-first, calling onTag for each
 * element before its children. parse strips a leading byte-order mark, XML declarations and
 * doctype, then wraps the rest in a response element so that several top-level elements form one
 * document. The walk is bracketed by onLoadStart and onLoadEnd. A true from onTag stops the whole
 * walk, but onLoadEnd is still called.
 */
package de.talnolor.main;

import java.io.StringReader;
import java.util.Hashtable;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Reads a tag-text (XML-like) reply and hands each element to a {@link TagHandler}, once per
 * element in document order. The reply may hold several top-level elements.
 */
public class ResponseParser
{
    private final TagHandler handler;

    public ResponseParser(TagHandler handler)
    {
        this.handler = handler;
    }

    /**
     * Throws TalnolorException when the data is not well-formed tag text; the handler then hears
     * nothing.
     */
    public void parse(byte[] data)
    {
        if (data == null)
            throw new TalnolorException(TalnolorException.ERROR_FORMAT, "no data");
        // Declarations and a doctype are dropped, and the rest is wrapped in one root element.
        String text = StringUtil.bytesToString(data).replaceFirst("^\uFEFF?\\s*(<\\?[\\s\\S]*?\\?>\\s*|<!DOCTYPE[^>]*>\\s*)*", "");
        Document document;
        try
        {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setExpandEntityReferences(false);
            DocumentBuilder builder = factory.newDocumentBuilder();
            builder.setErrorHandler(null);
            // The wrapper itself never reaches onTag, because the walk starts with its children.
            document = builder.parse(new InputSource(new StringReader("<response>" + text + "</response>")));
        }
        catch (Exception ex)
        {
            throw new TalnolorException(TalnolorException.ERROR_FORMAT, "unreadable reply: " + ex.getMessage());
        }
        // onLoadStart is called only after the whole document has parsed, so a parse error reaches
        // the caller before the handler hears anything.
        this.handler.onLoadStart();
        this.visitChildren(document.getDocumentElement());
        this.handler.onLoadEnd();
    }

    /**
     * Returns true when the handler asked to stop.
     */
    private boolean visitChildren(Element parent)
    {
        NodeList children = parent.getChildNodes();
        for (int i = 0; i < children.getLength(); i++)
        {
            Node child = children.item(i);
            // Text between elements at this level is skipped; only element children are visited.
            if (child.getNodeType() == Node.ELEMENT_NODE && this.visit((Element) child))
                return true;
        }
        return false;
    }

    private boolean visit(Element element)
    {
        Hashtable<String, String> attributes = new Hashtable<String, String>();
        NamedNodeMap map = element.getAttributes();
        for (int i = 0; i < map.getLength(); i++)
        {
            Node attribute = map.item(i);
            attributes.put(attribute.getNodeName(), attribute.getNodeValue());
        }
        boolean leaf = true;
        StringBuilder value = new StringBuilder();
        NodeList children = element.getChildNodes();
        for (int i = 0; i < children.getLength(); i++)
        {
            Node child = children.item(i);
            if (child.getNodeType() == Node.ELEMENT_NODE)
                leaf = false;
            else if (child.getNodeType() == Node.TEXT_NODE || child.getNodeType() == Node.CDATA_SECTION_NODE)
                value.append(child.getNodeValue());
        }
        // value joins only the element's own text and CDATA children, trimmed, and leaf turns
        // false once any child element exists. Example: <a x="1">hi<b/></a> gives onTag("a",
        // {x=1}, false, "hi") and then onTag("b", {}, true, "").
        if (this.handler.onTag(element.getTagName(), attributes, leaf, value.toString().trim()))
            return true;
        return this.visitChildren(element);
    }
}
