/*
 * Exposes a plane spatial feature's three defining points as FeaturePoint values. Each public
 * getter builds an AspectJ join point from a static part that is set once when the class loads. It
 * wraps a call to the matching static body method in a closure and hands that closure to
 * UncaughtExceptionAspect, then casts the result to FeaturePoint. The body methods do the real
 * work: they read the point from the underlying feature and wrap it with the plane's pose factory.
 */
package com.ur.polyscope.geomfeature.urcaps.domain.feature;

import com.ur.polyscope.geomfeature.PlaneSpatialFeature;
import com.ur.polyscope.geomfeature.SpatialFeatureReference;
import com.ur.polyscope.valueobjects.aspects.UncaughtExceptionAspect;
import com.ur.urcap.api.domain.feature.FeaturePlane;
import com.ur.urcap.api.domain.feature.FeaturePoint;
import com.ur.urcap.api.domain.value.PoseFactory;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class FeaturePlaneImpl extends FeatureImpl<PlaneSpatialFeature> implements FeaturePlane {

	/**
	 * Static join point parts for the three getters; they stay null until initJoinPoints runs.
	 */
	private static JoinPoint.StaticPart getPoint1StaticPart;
	private static JoinPoint.StaticPart getPoint2StaticPart;
	private static JoinPoint.StaticPart getPoint3StaticPart;

	static {
		// This runs when the class loads, so the static parts are set before any getter passes
		// them to Factory.makeJP.
		initJoinPoints();
	}

	public FeaturePlaneImpl(PlaneSpatialFeature feature, PoseFactory poseFactory) {
		super(feature, poseFactory);
	}
	
	/**
	 * FeatureWrapServiceImpl uses this form when it wraps a feature reference instead of a
	 * resolved feature.
	 */
	public FeaturePlaneImpl(SpatialFeatureReference<PlaneSpatialFeature> featureReference, PoseFactory poseFactory) {
		super(featureReference, poseFactory);
	}

	// Each getter runs its body through the UncaughtExceptionAspect.
	@Override
	public FeaturePoint getPoint1() {
		// The join point records this object as both the executing object and the target.
		JoinPoint joinPoint = Factory.makeJP(getPoint1StaticPart, this, this);
		return (FeaturePoint) UncaughtExceptionAspect.aspectOf().aroundMethod(
				new FeaturePlaneImplGetPoint1Closure(new Object[] { this, joinPoint }).linkClosureAndJoinPoint(69648));
	}

	@Override
	public FeaturePoint getPoint2() {
		JoinPoint joinPoint = Factory.makeJP(getPoint2StaticPart, this, this);
		return (FeaturePoint) UncaughtExceptionAspect.aspectOf().aroundMethod(
				new FeaturePlaneImplGetPoint2Closure(new Object[] { this, joinPoint }).linkClosureAndJoinPoint(69648));
	}

	@Override
	public FeaturePoint getPoint3() {
		JoinPoint joinPoint = Factory.makeJP(getPoint3StaticPart, this, this);
		return (FeaturePoint) UncaughtExceptionAspect.aspectOf().aroundMethod(
				new FeaturePlaneImplGetPoint3Closure(new Object[] { this, joinPoint }).linkClosureAndJoinPoint(69648));
	}

	/**
	 * Returns a new FeaturePointImpl on every call, wrapping the plane's first point with the same
	 * pose factory; the join point argument is not read.
	 */
	static final FeaturePoint getPoint1Body(FeaturePlaneImpl plane, JoinPoint joinPoint) {
		return new FeaturePointImpl(plane.getFeature().getPointOne(), plane.poseFactory);
	}

	static final FeaturePoint getPoint2Body(FeaturePlaneImpl plane, JoinPoint joinPoint) {
		return new FeaturePointImpl(plane.getFeature().getPointTwo(), plane.poseFactory);
	}

	static final FeaturePoint getPoint3Body(FeaturePlaneImpl plane, JoinPoint joinPoint) {
		return new FeaturePointImpl(plane.getFeature().getPointThree(), plane.poseFactory);
	}

	/**
	 * Each static part describes one getter of this class, with no parameters and a FeaturePoint
	 * return type, as a method-execution join point.
	 */
	private static void initJoinPoints() {
		Factory factory = new Factory("FeaturePlaneImpl.java", FeaturePlaneImpl.class);
		getPoint1StaticPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "getPoint1",
				"com.ur.polyscope.geomfeature.urcaps.domain.feature.FeaturePlaneImpl", "", "", "",
				"com.ur.urcap.api.domain.feature.FeaturePoint"), 21);
		getPoint2StaticPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "getPoint2",
				"com.ur.polyscope.geomfeature.urcaps.domain.feature.FeaturePlaneImpl", "", "", "",
				"com.ur.urcap.api.domain.feature.FeaturePoint"), 26);
		getPoint3StaticPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "getPoint3",
				"com.ur.polyscope.geomfeature.urcaps.domain.feature.FeaturePlaneImpl", "", "", "",
				"com.ur.urcap.api.domain.feature.FeaturePoint"), 31);
	}

}
