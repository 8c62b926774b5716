/*
 * Saves a contributor info record as one ContributorInfo node with its owner id, id and owner
 * display name stored as string attributes, and rebuilds the record from those attributes on read.
 */
package com.ur.polyscope.geomfeature.urcaps.domain.feature;

import com.ur.polyscope.geomfeature.urcaps.FeatureContributorInfoPersister;
import com.ur.polyscope.geomfeature.urcaps.domain.feature.contributor.FeatureContributorInfoImpl;
import com.ur.polyscope.installation.urcap.contributor.ContributorInfo;
import com.ur.polyscope.persistence.PersistReader;
import com.ur.polyscope.persistence.PersistWriter;

public class FeaturePersister implements FeatureContributorInfoPersister {

    private static final String OWNER_ID = "OwnerId";
    private static final String ID = "Id";
    private static final String OWNER_DISPLAY_NAME = "OwnerDisplayName";

    private static final String ELEMENT_NAME = "ContributorInfo";

    @Override
    public void write(PersistWriter writer, ContributorInfo value) {

        // The node is opened and closed around the attributes, so all three belong to this one
        // element.
        writer.startNode(ELEMENT_NAME);

        writer.addAttribute(OWNER_ID, value.getOwnerId());
        writer.addAttribute(ID, value.getId());
        writer.addAttribute(OWNER_DISPLAY_NAME, value.getOwnerDisplayName());

        writer.endNode();
    }

    @Override
    public ContributorInfo read(PersistReader reader) {

        // Reading uses the same key constants as write, so renaming a key stops older saved data
        // from being read under the new name.
        String ownerId = reader.getStringAttribute(OWNER_ID);
        String id = reader.getStringAttribute(ID);
        String ownerDisplayName = reader.getStringAttribute(OWNER_DISPLAY_NAME);

        return new FeatureContributorInfoImpl(ownerId, id, ownerDisplayName);
    }
}
