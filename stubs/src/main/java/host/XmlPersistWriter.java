// Stands in for the host: its persistence writer, which builds XML with the JDK's DOM.
package host;

import com.ur.polyscope.persistence.PersistWriter;

import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class XmlPersistWriter implements PersistWriter {

	private final Document document;
	private Node current;

	public XmlPersistWriter() throws ParserConfigurationException {
		document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		current = document;
	}

	@Override
	public void startNode(String name) {
		current = current.appendChild(document.createElement(name));
	}

	@Override
	public void addAttribute(String name, String value) {
		((Element) current).setAttribute(name, value);
	}

	@Override
	public void endNode() {
		current = current.getParentNode();
	}

	/**
	 * The XML written so far, without a declaration.
	 */
	public String text() throws TransformerException {
		Transformer transformer = TransformerFactory.newInstance().newTransformer();
		transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
		StringWriter out = new StringWriter();
		transformer.transform(new DOMSource(document), new StreamResult(out));
		return out.toString();
	}
}
