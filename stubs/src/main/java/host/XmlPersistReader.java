// Stands in for the host: its persistence reader, on the root element of parsed XML.
package host;

import com.ur.polyscope.persistence.PersistReader;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.xml.sax.InputSource;

public class XmlPersistReader implements PersistReader {

	private final Element element;

	public XmlPersistReader(String xml) throws Exception {
		element = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new InputSource(new StringReader(xml))).getDocumentElement();
	}

	/**
	 * The element's name, by which the host picks the value parser that can read it.
	 */
	public String getNodeName() {
		return element.getTagName();
	}

	@Override
	public String getStringAttribute(String name) {
		return element.hasAttribute(name) ? element.getAttribute(name) : null;
	}
}
