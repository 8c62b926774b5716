/*
 * Declares fallback bindings. Each bind call uses bindClassIfAbsent to map a feature service
 * interface to a dummy or stub class, and load does nothing.
 */
package com.ur.polyscope.geomfeature.internal;

import com.ur.injection.Binder;
import com.ur.injection.Builder;
import com.ur.injection.ServicesBinder;
import com.ur.polyscope.geomfeature.ProgramFeatureService;
import com.ur.polyscope.geomfeature.owner.FeatureReferenceOwnerManager;
import com.ur.polyscope.geomfeature.urcaps.FeatureWrapService;
import com.ur.urcap.api.domain.feature.FeatureContributionModel;
import com.ur.urcap.api.domain.feature.FeatureModel;

public class ServiceBinderImpl implements ServicesBinder {

	@Override
	public void bind(Binder binder) {
		binder.bindClassIfAbsent(ProgramFeatureService.class, ProgramFeatureServiceDummy.class);
		binder.bindClassIfAbsent(FeatureWrapService.class, FeatureWrapServiceStub.class);
		binder.bindClassIfAbsent(FeatureModel.class, FeatureModelStub.class);
		binder.bindClassIfAbsent(FeatureContributionModel.class, FeatureContributionModelStub.class);
		// Only this binder names a class for FeatureReferenceOwnerManager; the impl package's
		// binder binds none.
		binder.bindClassIfAbsent(FeatureReferenceOwnerManager.class, FeatureReferenceOwnerManagerStub.class);
	}

	@Override
	public void load(Builder builder) {
		// Not used.
	}

}
