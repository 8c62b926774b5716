/*
 * Immutable ContributorInfo that holds an owner id, an id and an owner display name exactly as
 * they were passed in. No value is checked, so nulls are stored and returned unchanged.
 */
package com.ur.polyscope.geomfeature.urcaps.domain.feature;

import com.ur.polyscope.installation.urcap.contributor.ContributorInfo;

public class FeatureContributorInfoImpl implements ContributorInfo {

  private final String ownerId;

  private final String id;

  private final String ownerDisplayName;

  public FeatureContributorInfoImpl( String ownerId, String id, String ownerDisplayName ) {
    this.ownerId = ownerId;
    this.id = id;
    this.ownerDisplayName = ownerDisplayName;
  }

  public String getOwnerId() {
    return ownerId;
  }

  public String getId() {
    return id;
  }

  public String getOwnerDisplayName() {
    return ownerDisplayName;
  }
}
