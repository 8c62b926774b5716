/*
 * Supplies the injection framework with this bundle's working implementations of the feature
 * services. bind maps each interface to a concrete class, and load does nothing. The cell renderer
 * and the value parser go to extension points through bindToExtensionPoint; the other six
 * interfaces get bindClass.
 */
package com.ur.polyscope.geomfeature.impl;

import com.ur.injection.Binder;
import com.ur.injection.Builder;
import com.ur.injection.ServicesBinder;
import com.ur.polyscope.geomfeature.ProgramFeatureService;
import com.ur.polyscope.geomfeature.internal.TextResource;
import com.ur.polyscope.geomfeature.internal.impl.TextResourceImpl;
import com.ur.polyscope.geomfeature.urcaps.FeatureContributorInfoPersister;
import com.ur.polyscope.geomfeature.urcaps.FeatureWrapService;
import com.ur.polyscope.geomfeature.urcaps.domain.feature.FeatureContributionModelImpl;
import com.ur.polyscope.geomfeature.urcaps.domain.feature.FeatureModelImpl;
import com.ur.polyscope.geomfeature.urcaps.domain.feature.FeaturePersister;
import com.ur.polyscope.geomfeature.urcaps.domain.feature.FeatureValueParser;
import com.ur.polyscope.geomfeature.urcaps.domain.feature.FeatureWrapServiceImpl;
import com.ur.polyscope.urcaps.domain.ValueParser;
import com.ur.swing.renderers.ElementCellRenderer;
import com.ur.urcap.api.domain.feature.FeatureContributionModel;
import com.ur.urcap.api.domain.feature.FeatureModel;

public class ServiceBinderImpl implements ServicesBinder {

	@Override
	public void bind(Binder binder) {
		binder.bindToExtensionPoint(ElementCellRenderer.class, FeatureCellRenderer.class);
		binder.bindClass(TextResource.class, TextResourceImpl.class);
		binder.bindToExtensionPoint(ValueParser.class, FeatureValueParser.class);
		// Plain bindClass here, while the internal package's binder uses bindClassIfAbsent to give
		// ProgramFeatureService, FeatureWrapService, FeatureModel and FeatureContributionModel
		// stub or dummy classes; keep the interface names in the two binders in step.
		binder.bindClass(ProgramFeatureService.class, ProgramFeatureServiceImpl.class);
		binder.bindClass(FeatureModel.class, FeatureModelImpl.class);
		binder.bindClass(FeatureWrapService.class, FeatureWrapServiceImpl.class);
		binder.bindClass(FeatureContributionModel.class, FeatureContributionModelImpl.class);
		// The persister for contributor info is FeaturePersister, whose name differs from its
		// interface name.
		binder.bindClass(FeatureContributorInfoPersister.class, FeaturePersister.class);
	}

	@Override
	public void load(Builder builder) {
		// Not used.
	}

}
