/*
 * Carries an owner id, an id and an owner display name, and reports them through the
 * ContributorInfo getters unchanged.
 */
package com.ur.polyscope.geomfeature.urcaps.domain.feature.contributor;

import com.ur.polyscope.installation.urcap.contributor.ContributorInfo;

public class FeatureContributorInfoImpl implements ContributorInfo {

    private final String ownerId;
    private final String id;
    private final String ownerDisplayName;

    /**
     * Stores each argument as given, with no checks, so a null passed here is returned later by
     * the matching getter.
     */
    public FeatureContributorInfoImpl(String ownerId, String id, String ownerDisplayName) {
        this.ownerId = ownerId;
        this.id = id;
        this.ownerDisplayName = ownerDisplayName;
    }

    @Override
    public String getOwnerId() {
        return this.ownerId;
    }

    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public String getOwnerDisplayName() {
        return this.ownerDisplayName;
    }
}
