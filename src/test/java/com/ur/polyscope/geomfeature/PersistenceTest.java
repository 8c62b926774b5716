/*
 * Checks how feature values and contributor info are saved and loaded through the host's XML
 * writer and reader. A feature is written as one Feature node that holds only its key and name.
 * The ValueParser extension chosen by node name reads the feature back by looking that name up in
 * the installation. The contributor info persister is checked for a round trip of all three of its
 * strings.
 */
package com.ur.polyscope.geomfeature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ur.polyscope.geomfeature.urcaps.FeatureContributorInfoPersister;
import com.ur.polyscope.geomfeature.urcaps.domain.feature.FeatureImpl;
import com.ur.polyscope.geomfeature.urcaps.domain.feature.contributor.FeatureContributorInfoImpl;
import com.ur.polyscope.installation.urcap.contributor.ContributorInfo;
import com.ur.polyscope.urcaps.domain.ValueParser;
import com.ur.polyscope.valueobjects.value.ToolPosition;
import com.ur.urcap.api.domain.feature.FeatureModel;

import host.Spatial;
import host.XmlPersistReader;
import host.XmlPersistWriter;

import java.util.List;

import org.junit.Test;

public class PersistenceTest extends HostTestBase {

	/**
	 * Picks the first ValueParser extension whose canRead accepts the reader's current node name;
	 * orElseThrow fails the test if none does.
	 */
	@SuppressWarnings("unchecked")
	private ValueParser<Object> parserFor(XmlPersistReader reader) {
		return host.extensions(ValueParser.class).stream().filter(parser -> parser.canRead(reader.getNodeName()))
				.findFirst().orElseThrow();
	}

	@Test
	public void featureValueIsWrittenAndReadBackByName() throws Exception {
		host.installation().addFeature(new Spatial.Point("pt", new ToolPosition(new double[6])));
		FeatureImpl<?> feature = (FeatureImpl<?>) host.get(FeatureModel.class).getGeomFeatures().iterator().next();
		XmlPersistWriter writer = new XmlPersistWriter();
		// Only the key and the feature name are written, not the pose.
		feature.write(writer, "k");
		assertEquals("<Feature key=\"k\" name=\"pt\"/>", writer.text());

		XmlPersistReader reader = new XmlPersistReader(writer.text());
		ValueParser<Object> parser = parserFor(reader);
		assertEquals("k", parser.readKey(reader));
		// Reading resolves the name pt back to an equal feature, and a name that is not in the
		// installation reads as null instead of throwing.
		assertEquals(feature, parser.readValue(reader));
		assertNull(parser.readValue(new XmlPersistReader("<Feature key=\"k\" name=\"gone\"/>")));
	}

	@Test
	public void contributorInfoIsWrittenAndReadBack() throws Exception {
		FeatureContributorInfoPersister persister = host.get(FeatureContributorInfoPersister.class);
		XmlPersistWriter writer = new XmlPersistWriter();
		// The persister writes a ContributorInfo node, which the reader below is positioned on.
		persister.write(writer, new FeatureContributorInfoImpl("owner", "id", "Name - Vendor"));

		XmlPersistReader reader = new XmlPersistReader(writer.text());
		assertEquals("ContributorInfo", reader.getNodeName());
		// All three strings come back unchanged, including the display name with its spaces and
		// dash.
		ContributorInfo read = persister.read(reader);
		assertEquals(List.of("owner", "id", "Name - Vendor"),
				List.of(read.getOwnerId(), read.getId(), read.getOwnerDisplayName()));
	}
}
