/*
 * Lets contributors add, look up, move and remove pose features, each identified by an id key
 * together with the contributing class's OSGi bundle. Each public call first builds a
 * ContributorInfo, from either an explicit class or the calling class found through ClassManager.
 * The private do* methods then ask FeatureService for a registered feature, and only if none
 * exists do they look for a delayed one. Delayed finalizable features are wrapped immediately and
 * given a finalize callback that fills in the wrapper's reference later. Changes to registered
 * features are applied only when the service allows them, and a missing feature raises
 * FeatureNotFoundException.
 */
package com.ur.polyscope.geomfeature.urcaps.domain.feature;

import com.google.inject.Inject;
import com.ur.polyscope.geomfeature.FeatureCallback;
import com.ur.polyscope.geomfeature.FeatureService;
import com.ur.polyscope.geomfeature.FinalizableFeature;
import com.ur.polyscope.geomfeature.PoseSpatialFeature;
import com.ur.polyscope.geomfeature.SpatialFeature;
import com.ur.polyscope.geomfeature.SpatialFeatureReference;
import com.ur.polyscope.geomfeature.internal.TextResource;
import com.ur.polyscope.geomfeature.owner.FeatureReferenceOwnerManager;
import com.ur.polyscope.geomfeature.urcaps.AbstractFeatureCallback;
import com.ur.polyscope.geomfeature.urcaps.FeatureContributed;
import com.ur.polyscope.geomfeature.urcaps.FeatureWrapService;
import com.ur.polyscope.geomfeature.urcaps.domain.feature.contributor.FeatureContributorInfoImpl;
import com.ur.polyscope.installation.urcap.contributor.ContributorInfo;
import com.ur.polyscope.urcaps.ClassManager;
import com.ur.polyscope.valueobjects.validation.NotNull;
import com.ur.polyscope.valueobjects.validation.StringNotNullOrEmpty;
import com.ur.polyscope.valueobjects.value.ToolPosition;
import com.ur.urcap.api.domain.feature.Feature;
import com.ur.urcap.api.domain.feature.FeatureAlreadyAddedException;
import com.ur.urcap.api.domain.feature.FeatureContributionModel;
import com.ur.urcap.api.domain.feature.FeatureNotFoundException;
import com.ur.urcap.api.domain.feature.IllegalFeatureNameException;
import com.ur.urcap.api.domain.value.Pose;

import java.util.regex.Pattern;

import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;

public class FeatureContributionModelImpl implements FeatureContributionModel,
		FeatureContributed {

	// valid names are those matching the regexp below
	private static final int MAX_VARIABLE_NAME_LENGTH = 15;
	/**
	 * The whole name must match: one letter, then at most 14 letters, digits or underscores, for 1
	 * to 15 characters in all. For example "p_1" passes, while "1p" and a 16-character name are
	 * rejected.
	 */
	private final Pattern legalName = Pattern
			.compile("[a-zA-Z][a-zA-Z0-9_]{0,"
					+ (MAX_VARIABLE_NAME_LENGTH - 1)
					+ "}");

	private final FeatureReferenceOwnerManager featureReferenceOwnerManager;
	private final ClassManager classManager;
	final FeatureService featureService;
	private final FeatureWrapService featureWrapService;
	private final TextResource textResource;

	@Inject
	public FeatureContributionModelImpl(final ClassManager classManager,
			final FeatureService featureService,
			final FeatureWrapService featureWrapService,
			final TextResource textResource,
			final FeatureReferenceOwnerManager featureReferenceOwnerManager) {
		this.classManager = classManager;
		this.featureService = featureService;
		this.featureWrapService = featureWrapService;
		this.textResource = textResource;
		this.featureReferenceOwnerManager = featureReferenceOwnerManager;
	}

	@Override
	public Feature addFeature(final String idKey, final String suggestedName,
			final Pose pose) {
		// The contributor is not passed in, so buildInfo resolves the class that called this
		// model.
		final ContributorInfo info = buildInfo(idKey);
		return doAddFeature(suggestedName, pose, info);
	}

	@Override
	public Feature addPointFeature(final String idKey,
			final String suggestedName, final Pose pose,
			final Class contributor) {
		// The given class, not the caller, determines the bundle that owns the feature.
		final ContributorInfo info = buildInfo(idKey, contributor);
		return doAddFeature(suggestedName, pose, info);
	}

	private FeatureImpl createFeatureWrapper(
			final SpatialFeatureReference spatialFeatureReference) {
		// The cast assumes the wrap service returns a FeatureImpl; any other type throws
		// ClassCastException.
		return (FeatureImpl) featureWrapService
				.wrapFeature(spatialFeatureReference);
	}

	@Override
	public Feature getFeature(final String idKey) {
		final ContributorInfo info = buildInfo(idKey);

		return doGetFeature(info);
	}

	@Override
	public Feature getFeature(final String idKey,
			final Class containerContributorClass) {
		final ContributorInfo info = buildInfo(idKey,
				containerContributorClass);

		return doGetFeature(info);
	}

	@Override
	public void updateFeature(final String idKey, final Pose newPose) {
		final ContributorInfo info = buildInfo(idKey);
		doUpdateFeature(idKey, newPose, info);
	}

	@Override
	public void updateFeature(final String idKey, final Pose newPose,
			final Class containerContributorClass) {
		final ContributorInfo info = buildInfo(idKey,
				containerContributorClass);
		doUpdateFeature(idKey, newPose, info);
	}

	private void doUpdateFeature(
			@StringNotNullOrEmpty final String idKey,
			@NotNull final Pose newPose,
			final ContributorInfo info) {

		// The pose is converted before the lookup, so a registered feature and a delayed feature
		// receive the same value.
		final ToolPosition pose = new ToolPosition(newPose.toArray());

		final SpatialFeatureReference featureRef = featureService
				.getFeatureByContributionInfo(info);

		// A reference that no longer resolves in the underway installation is handled like a
		// missing feature, so the lookup falls through to delayed features.
		if (featureRef != null
				&& featureRef.dereferenceInUnderwayInstallation() != null) {
			// When the service disallows updates, the call returns silently without changing
			// anything or throwing.
			if (featureService.isFeatureRemoveAndUpdateAllowed()) {
				((PoseSpatialFeature) featureRef.dereferenceInUnderwayInstallation())
						.setSpatialPose(pose);
			}

		} else {

			// Either feature was not present or was not finalized and part
			// of a running installation.
			final SpatialFeature delayedFeature = featureService
					.getDelayedFeatureByContributionInfo(info);
			// Delayed features are updated without checking isFeatureRemoveAndUpdateAllowed.
			if (delayedFeature != null) {
				((PoseSpatialFeature) delayedFeature).setSpatialPose(pose);
			} else {
				// Throws only when neither a registered nor a delayed feature matches the info.
				throwNotFound(idKey);
			}
		}
	}

	@Override
	public void removeFeature(final String idKey) {
		final ContributorInfo info = buildInfo(idKey);
		doRemoveFeature(idKey, info);
	}

	@Override
	public void removeFeature(final String idKey,
			final Class containerContributorClass) {
		final ContributorInfo info = buildInfo(idKey,
				containerContributorClass);
		doRemoveFeature(idKey, info);
	}

	private void doRemoveFeature(
			@StringNotNullOrEmpty final String idKey,
			final ContributorInfo info) {

		final SpatialFeatureReference featureRef = featureService
				.getFeatureByContributionInfo(info);

		if (featureRef != null
				&& featureRef.dereferenceInUnderwayInstallation() != null) {
			// As in doUpdateFeature, a disallowed removal is skipped silently.
			if (featureService.isFeatureRemoveAndUpdateAllowed()) {
				featureService.deregisterFeature(featureRef
						.dereferenceInUnderwayInstallation());
			}
		} else {
			// Either feature was not present or was not finalized and part
			// of a running installation.
			final SpatialFeature delayedFeature = featureService
					.getDelayedFeatureByContributionInfo(info);
			if (delayedFeature != null) {
				// Delayed features are removed through the service without checking the permission
				// flag.
				featureService.removeDelayedFeature(delayedFeature);
			} else {
				throwNotFound(idKey);
			}
		}
	}

	private void throwNotFound(final String idKey) {
		// The message text comes from textResource and includes the id key.
		throw new FeatureNotFoundException(
				textResource.featureNotFound(idKey));
	}

	/**
	 * Unlike update and remove, this returns null instead of throwing when nothing matches. It
	 * also returns null when a delayed feature exists but is not a FinalizableFeature.
	 */
	private Feature doGetFeature(final ContributorInfo info) {
		final SpatialFeatureReference featureByContributionInfo = featureService
				.getFeatureByContributionInfo(info);
		if (featureByContributionInfo != null) {
			return featureWrapService.wrapFeature(featureByContributionInfo);
		}

		final SpatialFeature delayedFeatureByContributionInfo = featureService
				.getDelayedFeatureByContributionInfo(info);
		if (delayedFeatureByContributionInfo instanceof FinalizableFeature) {
			// The existing callback is captured before it is replaced, because
			// createFeatureWrapperForDelayedFeature installs the new callback over it.
			final FeatureCallback chaining = ((FinalizableFeature) delayedFeatureByContributionInfo)
					.getFinalizeCallback();
			final AbstractFeatureCallback callback = new AbstractFeatureCallback() {

				@Override
				public void onFinalize(final SpatialFeature feat) {
					// Preserve any other callback that has been registered.
					chaining.onFinalize(feat);
					// After finalization the feature has a reference, which is looked up from the
					// finalized instance.
					final SpatialFeatureReference featureRef = featureService
							.getFeatureReference(feat);
					// The returned wrapper has no reference until this point, so it is attached
					// here.
					wrapper.setFeatureRef(featureRef);
					// The wrapper is registered as an owner of the reference, which the add path
					// does not do.
					featureReferenceOwnerManager.registerReferenceOwner(
							wrapper, featureRef);
				}
			};
			return createFeatureWrapperForDelayedFeature(
					(FinalizableFeature) delayedFeatureByContributionInfo,
					callback);
		}
		return null;
	}

	private ContributorInfo buildInfo(final String idKey) {
		// The calling class is resolved relative to this class, so a call through the
		// single-argument overloads is attributed to the contributor's class.
		return buildInfo(idKey, classManager.getCallingClass(getClass()));
	}

	private ContributorInfo buildInfo(
			@StringNotNullOrEmpty final String idKey,
			@NotNull final Class contributor) {
		// The display name becomes "Bundle-Name - Bundle-Vendor", and stays empty when the class
		// does not come from a bundle.
		final Bundle bundle = FrameworkUtil.getBundle(contributor);
		String ownerDisplayName = "";
		if (bundle != null) {
			final String name = bundle.getHeaders().get("Bundle-Name");
			final String vendor = bundle.getHeaders().get(
					"Bundle-Vendor");
			ownerDisplayName = name + " - " + vendor;
		}

		return new FeatureContributorInfoImpl(getSymbolicName(contributor),
				idKey, ownerDisplayName);
	}

	/**
	 * Falls back to the simple class name when the class has no bundle. Because the method is
	 * protected, subclasses can change how owners are identified.
	 */
	protected String getSymbolicName(final Class contributor) {
		final Bundle bundle = FrameworkUtil.getBundle(contributor);
		return bundle != null ? bundle.getSymbolicName() : contributor
				.getSimpleName();
	}

	private Feature doAddFeature(final String suggestedName,
			@NotNull final Pose pose,
			final ContributorInfo info) {

		// Both registered and delayed features count as duplicates. The check runs before name
		// validation, so a repeated id is reported as already added even when its name is also
		// illegal.
		Object duplicateFeature = featureService
				.getFeatureByContributionInfo(info);

		if (duplicateFeature == null) {
			duplicateFeature = featureService
					.getDelayedFeatureByContributionInfo(info);
		}

		if (duplicateFeature != null) {
			throw new FeatureAlreadyAddedException(
					textResource.featureAlreadyAdded(info.getId()));
		}

		// Null names are rejected explicitly, since the matcher cannot take null.
		if ((suggestedName == null)
				|| (!legalName.matcher(suggestedName).matches())) {
			throw new IllegalFeatureNameException(
					textResource.featureNameIllegal(suggestedName));
		}

		final ToolPosition toolPosition = new ToolPosition(pose.toArray());
		final SpatialFeature feature = featureService.createFeature(
				suggestedName, toolPosition, info);

		FeatureImpl featureWrapper;
		// A finalizable feature has no reference yet, so the wrapper starts without one and the
		// callback sets it on finalization.
		if (feature instanceof FinalizableFeature) {
			final AbstractFeatureCallback callback = new AbstractFeatureCallback() {

				@Override
				public void onFinalize(final SpatialFeature spatialFeature) {
					wrapper.setFeatureRef(featureService
							.getFeatureReference(spatialFeature));
				}
			};
			featureWrapper = createFeatureWrapperForDelayedFeature(
					(FinalizableFeature) feature, callback);
		} else {
			// A non-finalizable feature is already registered, so its reference is available now.
			final SpatialFeatureReference featureReference = featureService
					.getFeatureReference(feature);
			featureWrapper = createFeatureWrapper(featureReference);
		}
		return featureWrapper;
	}

	private FeatureImpl createFeatureWrapperForDelayedFeature(
			final FinalizableFeature feature,
			final AbstractFeatureCallback callback) {
		final FeatureImpl featureWrapper = (FeatureImpl) featureWrapService.wrapFeature(feature);
		// The wrapper is stored in the callback before the callback is installed, so the callback
		// has its wrapper before the feature can invoke it.
		callback.setWrapper(featureWrapper);
		feature.setFinalizeCallback(callback);
		return featureWrapper;
	}
}
