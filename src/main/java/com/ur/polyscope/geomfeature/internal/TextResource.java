/*
 * Localised text lookup. The @Key methods fetch feature error messages, some taking a feature name
 * to put in the text, while get, contains and getKeys give access by raw key.
 */
package com.ur.polyscope.geomfeature.internal;

import com.ur.lang.resources.Key;
import com.ur.swing.i18n.LocalizationResource;

import org.osgi.annotation.versioning.ProviderType;

@ProviderType
public interface TextResource extends LocalizationResource {

	@Key("feature_already_added")
	String featureAlreadyAdded(String newFeatureName);

	@Key("feature_name_illegal")
	String featureNameIllegal(String featureName);

	@Key("pose_unreachable")
	String poseUnreachable();

	@Key("feature_not_found")
    String featureNotFound(String featureName);

	String get(String key);

	boolean contains(String key);

	Iterable<String> getKeys();
	
}
