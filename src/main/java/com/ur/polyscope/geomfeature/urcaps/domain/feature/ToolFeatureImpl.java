/*
 * Presents a tool spatial feature as a URCap ToolFeature. It keeps the feature it was built with
 * in toolView and returns that from getFeature. Its getName and isResolvable calls pass through
 * UncaughtExceptionAspect, using closures and join point parts prepared when the class loads.
 */
package com.ur.polyscope.geomfeature.urcaps.domain.feature;

import com.ur.polyscope.geomfeature.SpatialFeature;
import com.ur.polyscope.geomfeature.SpatialFeatureReference;
import com.ur.polyscope.valueobjects.aspects.UncaughtExceptionAspect;
import com.ur.urcap.api.domain.feature.ToolFeature;
import com.ur.urcap.api.domain.value.PoseFactory;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class ToolFeatureImpl extends FeatureImpl<SpatialFeature> implements ToolFeature {
	
	/**
	 * For the reference constructor, this is the feature the reference resolved to at
	 * construction; the final field is never updated, so getFeature keeps returning that same
	 * object.
	 */
	private final SpatialFeature toolView;
	private static JoinPoint.StaticPart getNameStaticPart;
	private static JoinPoint.StaticPart isResolvableStaticPart;

	static {
		initJoinPoints();
	}
	
	public ToolFeatureImpl(SpatialFeature toolView, PoseFactory poseFactory) {
		super(toolView, poseFactory);
		this.toolView = toolView;
	}
	
	/**
	 * This constructor is package-private, so only classes in this package, such as
	 * FeatureWrapServiceImpl, can build a tool from a reference.
	 */
	ToolFeatureImpl(SpatialFeatureReference<SpatialFeature> featureReference, PoseFactory poseFactory) {
		super(featureReference, poseFactory);
		this.toolView = featureReference.dereferenceInUnderwayInstallation();
	}

	@Override
	public SpatialFeature getFeature() {
		return this.toolView;
	}
	
	// Runs the body through the UncaughtExceptionAspect.
	@Override
	public String getName() {
		JoinPoint joinPoint = Factory.makeJP(getNameStaticPart, this, this);
		return (String) UncaughtExceptionAspect.aspectOf().aroundMethod(
				new ToolFeatureImplGetNameClosure(new Object[] { this, joinPoint }).linkClosureAndJoinPoint(69648));
	}

	@Override
	public boolean isResolvable() {
		JoinPoint joinPoint = Factory.makeJP(isResolvableStaticPart, this, this);
		// The aspect returns an Object, so the boxed Boolean from the closure is unboxed here.
		return Conversions.booleanValue(UncaughtExceptionAspect.aspectOf().aroundMethod(
				new ToolFeatureImplIsResolvableClosure(new Object[] { this, joinPoint }).linkClosureAndJoinPoint(69648)));
	}

	static final String getNameBody(ToolFeatureImpl tool, JoinPoint joinPoint) {
		return tool.toolView.toString();
	}

	static final boolean isResolvableBody(ToolFeatureImpl tool, JoinPoint joinPoint) {
		// A tool is reported as resolvable in every case, without checking the feature.
		return true;
	}

	private static void initJoinPoints() {
		Factory factory = new Factory("ToolFeatureImpl.java", ToolFeatureImpl.class);
		getNameStaticPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "getName",
				"com.ur.polyscope.geomfeature.urcaps.domain.feature.ToolFeatureImpl", "", "", "", "java.lang.String"),
				28);
		isResolvableStaticPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "isResolvable",
				"com.ur.polyscope.geomfeature.urcaps.domain.feature.ToolFeatureImpl", "", "", "", "boolean"), 33);
	}

}
